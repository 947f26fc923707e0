package graphics3d;

//This class gathers several utilities for 3D graphics
public class Utilities{
	//This method finds a normal, given the array of points
	//The normal may not be unique for planar surfaces with sharp edges!
	public static double[] getNormal(double v[][]){
		// A NaN in the first component marks "no normal yet". normalize of a zero cross product
		// gives 0/0.
		double[] crossproduct = new double[] {Double.NaN,0,0,0};
		int i=0;
		// Tries consecutive point triples until one is not collinear. It returns null when there
		// are fewer than three points or every triple is collinear.
		while((Double.isNaN(crossproduct[0])) &&(i+2<v.length)){
			crossproduct = normalize(cross(vectorSub(v[i+1],v[i]),vectorSub(v[i+2], v[i])));
			i++;
		}
		if(Double.isNaN(crossproduct[0])) return null;
		// The fourth coefficient d makes v[0] satisfy ax+by+cz+d=0.
		return new double[] {crossproduct[0],crossproduct[1],crossproduct[2],
				- (crossproduct[0]*v[0][0] + crossproduct[1]*v[0][1] + crossproduct[2]*v[0][2])};
	}
	public static double[] cross(double v1[], double v2[]){
		return new double[] {v1[1]*v2[2] - v1[2]*v2[1],
				v1[2]*v2[0] - v1[0]*v2[2],
				v1[0]*v2[1] - v1[1]*v2[0]};
	}
	public static double[] vectorSub(double v1[], double v2[]){
		return new double[] {v1[0]-v2[0],v1[1]-v2[1],v1[2]-v2[2]};
	}
	public static double[] normalize(double axis[]){
		double norm = Math.sqrt(axis[0]*axis[0] +axis[1]*axis[1] +axis[2]*axis[2]);
		// The fourth component 0 marks a direction in homogeneous coordinates.
		return new double[] {axis[0]/norm,axis[1]/norm, axis[2]/norm,0};
	}

}
