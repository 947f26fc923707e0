/*
 * Keeps a 4x4 homogeneous matrix t and, while it exists, its inverse, so callers can chain
 * rotations, translations, scalings and a central projection. Points are row vectors multiplied as
 * v·t, so translations sit in row 3. Each new operation M is composed as M·t, which means it acts
 * on a point before every earlier one. The inverse is updated as inverse·M⁻¹. Scaling by zero or
 * setting a projection drops it to null, and it stays null until reset.
 */
package graphics3d;

//This class allows to add transformations
//by composition of keeping the transformations
//and their inverse as 4x4 matrices.
//Each Transform, when created, is the identity transform with
//identity inverse transform
public class Transform3d {
	//This class implements projective transforms in homogeneous coordinates
	double[][] t;
	double[][] inverse;
	public Transform3d(){
		reset();
	}
	/**
	 * Copies entry by entry into new arrays, so later changes to either object leave the other
	 * alone; a null inverse stays null.
	 */
	public Transform3d(Transform3d ti){
		double ta[][] = ti.getArray();
		double tinv[][] = ti.getInverse();
		t = new double[4][4];
		inverse = tinv == null ? null : new double[4][4];
		int i,j;
		for(i=0;i<4;i++)
			for(j=0;j<4;j++){
				t[i][j]=ta[i][j];
				if(inverse != null) inverse[i][j]=tinv[i][j];
			}
	}
	private double[][] getArray(){
		return t;
	}
	private double[][] getInverse(){
		return inverse;
	}
	private static double[][] getIdentity(){
	      int i,j;
	      double[][] m = new double[4][4];
	      for (i = 0; i < 4; i++) {
	            for (j = 0; j < 4; j++)
	                if (i == j) m[i][j] = 1;
	                else    m[i][j] = 0;
	      }
	      return m;
	}
	public void reset(){ 
          t=getIdentity();
          inverse = getIdentity();
	}
	private static double[][] getZero(){
	      int i,j;
	      double[][] m = new double[4][4];
	      for (i = 0; i < 4; i++) {
	        for (j = 0; j < 4; j++) {
	            m[i][j] = 0;
	        }
	      }
	      return m;
	}
	private static double[][] getRotationX(double theta) {
      double costheta, sintheta, rot[][];
      // Angles are in degrees; with row vectors, theta=90 maps (0,1,0) to (0,0,1).
      costheta=Math.cos(Math.toRadians(theta));
      sintheta=Math.sin(Math.toRadians(theta));
      rot = getIdentity();
      rot[1][1] = costheta;
      rot[1][2] = sintheta;
      rot[2][1] = -sintheta;
      rot[2][2] = costheta;
      return rot;
   }
	private static double[][] getRotationY(double theta) {
      double costheta, sintheta, rot[][];
      costheta=Math.cos(Math.toRadians(theta));
      sintheta=Math.sin(Math.toRadians(theta));
      rot = getIdentity();
      // With theta=90, the point (1,0,0) maps to (0,0,1).
      rot[0][0] = costheta;
      rot[0][2] = sintheta;
      rot[2][0] = -sintheta;
      rot[2][2] = costheta;
      return rot;
   }
	private static double[][] getRotationZ(double theta) {
      double costheta, sintheta, rot[][];
      costheta=Math.cos(Math.toRadians(theta));
      sintheta=Math.sin(Math.toRadians(theta));
      rot = getIdentity();
      // With theta=90, the point (1,0,0) maps to (0,1,0).
      rot[0][0] = costheta;
      rot[0][1] = sintheta;
      rot[1][0] = -sintheta;
      rot[1][1] = costheta;
      return rot;
   }
	private static double[][] compose(double[][] a, double[][] b){
      double[][] m = new double[4][4];
      int i,j,k;
      for (i = 0; i < 4; i++) {
            for (j = 0; j < 4; j++) {
              m[i][j] = 0;
	            // This computes m = a·b; for a row vector, applying m equals applying a first,
	            // then b.
	            for (k = 0; k < 4; k++) m[i][j] += a[i][k]*b[k][j];
               }
      }
      return m;
   }
	public void rotateX(double theta){
      t = compose(getRotationX(theta),t);
      // The opposite rotation goes on the right of the inverse, because (R·t)⁻¹ = t⁻¹·R⁻¹.
      if(inverse != null) inverse = compose(inverse,getRotationX(-theta));
   }
	public void rotateY(double theta){
      t = compose(getRotationY(theta),t);
      if(inverse != null) inverse = compose(inverse,getRotationY(-theta));
   }
	public void rotateZ(double theta){
   t = compose(getRotationZ(theta),t);
      if(inverse != null) inverse = compose(inverse,getRotationZ(-theta));
   }
	public double[] normalize(double axis[]){
      double norm = Math.sqrt(axis[0]*axis[0] +axis[1]*axis[1] +axis[2]*axis[2]);
		// Returns null for a zero vector; unlike Utilities.normalize, the result has three
		// components.
		if(norm==0) return null;
      return new double[] {axis[0]/norm,axis[1]/norm, axis[2]/norm};
   }
	private double[] cross(double axis1[], double axis2[]){
		return new double[] {axis1[1]*axis2[2] - axis1[2]*axis2[1], 
							axis1[2]*axis2[0] - axis1[0]*axis2[2], 
							axis1[0]*axis2[1] - axis1[1]*axis2[0]};
	}
	private double[][] transpose(double m[][]){
      double mt[][] = new double[4][4];
      int i,j;
      for(i=0;i<4;i++)
            for(j=0;j<4;j++)
                  mt[i][j]=m[j][i];
      return mt;
   }
	public void rotate(double[] axis, double theta){
      double[][] compositematrix;
		double[] axis1 ;
		double[] axis2;
      double[][] invtransitionmatrix;     
		double[][] transitionmatrix=new double[4][4];
      axis=normalize(axis);
      if(axis==null) {
			System.err.println("Rotating about the zero vector");
			return;
		}
      //find a vector that is orthogonal to axis
      //if axis is collinear with the x-axis, use the y-axis instead
      axis1 = cross(axis,new double[] {1.0,0.0,0.0});
      // The cross product with the x axis is zero when axis is parallel to it; normalize then
      // returns null and the y axis is used instead. Example: axis (1,1,1) normalizes to about
      // (0.577,0.577,0.577) and gives axis1 ≈ (0,0.707,-0.707).
      axis1 = normalize(axis1);
      if(axis1==null) axis1 = normalize(cross(axis,new double[] {0.0,1.0,0.0}));
      //find a vector that is orthogonal to axis and axis1
      axis2 = cross(axis, axis1);      
      //the rows of the transition matrix are the orthonormal basis axis, axis1, axis2
      
      transitionmatrix[0]= new double[] {axis[0],axis[1], axis[2],0.0};
      // axis2 = axis × axis1 is already unit length, because both factors are orthogonal unit
      // vectors, so these rows form a right-handed orthonormal basis.
      transitionmatrix[1]=  new double[] {axis1[0],axis1[1], axis1[2],0.0};
      transitionmatrix[2]= new double[] {axis2[0],axis2[1], axis2[2],0.0};
      transitionmatrix[3]=new double[] {0.0,0.0, 0.0,1.0};
		
		//rotation about the x-axis expressed in the new basis; its inverse is the transpose
	      compositematrix= compose(transpose(transitionmatrix), compose(getRotationX(-theta), transitionmatrix));
	      invtransitionmatrix = transpose(compositematrix);
      
      t = compose(compositematrix,t);
      if(inverse != null) inverse = compose(inverse,invtransitionmatrix);
   }
	public void translate(double x, double y, double z){
      double[][] compositematrix = getIdentity();
      double[][] invtransitionmatrix = getIdentity();     
      // The offsets go in row 3 because a row vector (x,y,z,1) multiplies them by its w of 1.
      compositematrix[3][0] = x;
      compositematrix[3][1] = y;
      compositematrix[3][2] = z;
      
      t = compose(compositematrix,t);

      invtransitionmatrix[3][0] = -x;      invtransitionmatrix[3][1] = -y;      invtransitionmatrix[3][2] = -z;
      if(inverse != null) inverse = compose(inverse,invtransitionmatrix);
   }
	public void scale(double a, double b, double c){
      double[][] compositematrix = getIdentity();
      double[][] invtransitionmatrix = getIdentity();     
      compositematrix[0][0] = a;
      compositematrix[1][1] = b;
      compositematrix[2][2] = c;
      
      t = compose(compositematrix,t);
      try {
      // A zero factor has no inverse, so inverse becomes null. The catch also handles an inverse
      // that is already null, since compose throws on it, and leaves it null.
      if(a == 0 || b == 0 || c == 0) throw new ArithmeticException("scaling by zero");
      invtransitionmatrix[0][0] = 1.0/a;      invtransitionmatrix[1][1] = 1.0/b;
			invtransitionmatrix[2][2] = 1.0/c;      inverse = compose(inverse,invtransitionmatrix);
		} catch (Exception exc) { inverse = null; }
   }
public void setProjection(double[] point, double[] plane){
	double[][] compositematrix = new double[4][4];
	double ppdot = dot(point,plane);
	int i,j;
	for(i=0;i<4;i++){
		for(j=0;j<4;j++){
			// Builds M = (point·plane)I − planeᵀ·point, so v·M = (point·plane)v − (v·plane)point,
			// which lies on the plane. Example: point (0,0,9,1), plane z=0 as (0,0,1,0),
			// v=(1,0,3,1): ppdot is 9 and v·plane is 3, so the result is (9,0,0,6), which toWorld
			// turns into (1.5,0,0).
			compositematrix[i][j] = -plane[i]*point[j];
		}
		compositematrix[i][i] += ppdot;
	}
	t = compose(compositematrix, t);
	// The projection flattens space onto the plane, so it has no inverse.
	inverse=null;
}
private double dot(double v1[], double v2[]){
	double y = 0.0;
	int i;
	for(i=0;i<4;i++) y+= v1[i]*v2[i];
	return y;
}
public double[] transform(double x, double y, double z){
      return transform(new double[] {x,y,z,1.0});   }
public double[] transform(double v[]){
      double[] w = new double[4];
      int i,j;
      for(i=0;i<4;i++){          w[i]=0.0;
          for( j=0;j<4;j++)w[i] += v[j]*t[j][i];
      }
      return w;
}
public double[] toWorld(double x, double y, double z){
     return toWorld(new double[] {x,y,z,1.0});
}
public double[] toWorld(double v[]){
	v = transform(v);
	// Divides by the homogeneous w; a w of 0 gives infinite or NaN components.
	return new double[] {v[0]/v[3], v[1]/v[3], v[2]/v[3]};
}
public double[] inverseTransform(double x, double y, double z){
	return inverseTransform(new double[] { x,y,z,1});
}
public double[] inverseTransform(double v[]){
	//applies the inverse transform to v
	double[] w = new double[4];
	int i,j;
	for(i=0;i<4;i++){
		w[i]=0.0;
		// Needs a non-null inverse: after a projection or a zero scale, without a reset, this
		// throws NullPointerException.
		for(j=0;j<4;j++)
			w[i] += v[j]*inverse[j][i];
	}
	return w;
}
		   public String toString(double m[][]) {
      String s="";
      int i,j;
      // Writes one row per line, with each entry preceded by a space.
      for(i=0;i<4;i++){
           for(j=0;j<4;j++){
                 s += " " + m[i][j];
           }
         s += "\n";
      }
      return s;
   }
	public String toString(){
		return toString(t);
	}
}
