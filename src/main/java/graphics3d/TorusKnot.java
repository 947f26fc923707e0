package graphics3d;

//This class is a parametrization of a tube around a torus knot
//torus knots are built around a torus and are not intersecting themselves
public class TorusKnot implements Parametrization{
	int p,q; //p,q can be any nonzero integers
	Torus torus;
	public TorusKnot(int newp,int newq){
		p = newp;
		q = newq;
		torus = new Torus();
	}
	//In this method abc[0] is the main radius of the supporting torus
	//abc[1] is the tube radius of the supporting torus
	//abc[2] is the tube radius of the knot
	public double[] x(double uv[], double abc[]){
	  // As uv[0] runs from 0 to 2*PI, the centerline goes p times around the z axis and q times
	  // around the tube. For (2,3) that is 2 and 3 turns.
	  double[] torusuv = {p*uv[0], q*uv[0]};
	  double[] x2 = torus.x(torusuv,abc);
	  //the parameterization of the knot is
	  //x2 + abc[2]*(cos(v)*normal2 + sin(v)*binormal)
	  double[] normal = normal(uv, abc);
	  // The tube point is the centerline offset by abc[2] along the unit tube normal. uv[1] enters
	  // only through that normal.
	  return new double[]{
	          x2[0] + abc[2]*normal[0],
	          x2[1] + abc[2]*normal[1],
	          x2[2] + abc[2]*normal[2]};


    }
	//the unit normal of the tube: cos(v)*normal2 + sin(v)*binormal
	public double[] normal(double uv[], double abc[]){
	  //uv[1] corresponds to the parameter for the cross-circle
	  //uv[0] corresponds to the parameter along the knot
	  double[] torusuv = {p*uv[0], q*uv[0]};
	  double[] dx2beta = torus.dxbydv(torusuv, abc);
	  double[] dx2alpha = torus.dxbydu(torusuv, abc);
	  //the tangent vector is proportional to
	  //p*dx2alpha+q*dx2beta
	  double[] tangent = Utilities.normalize(new double[]{p*dx2alpha[0]+q*dx2beta[0],
          p*dx2alpha[1]+q*dx2beta[1],
          p*dx2alpha[2]+q*dx2beta[2]});
	  //normal2 is the normal of the supporting torus
	  double[] normal2 = torus.normal(torusuv,abc);
	  //the binormal vector is
	  //normal2.cross(tangent)
	  double[] binormal = Utilities.cross(normal2, tangent);
	  double cosalpha = Math.cos(uv[1]);
	  double sinalpha = Math.sin(uv[1]);
	  return new double[]{
	          sinalpha*binormal[0] + cosalpha*normal2[0],
	          sinalpha*binormal[1] + cosalpha*normal2[1],
	          sinalpha*binormal[2] + cosalpha*normal2[2]};
	}
}
