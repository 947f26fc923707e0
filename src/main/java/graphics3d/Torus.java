/*
 * Maps a parameter pair uv to a torus around the z axis, with center-circle radius abc[0] and tube
 * radius abc[1], and also gives its unit normal and its two partial derivatives, which TorusKnot
 * combines.
 */
package graphics3d;

//This class is a parametrization of a torus 
public class Torus implements Parametrization{
	public double[] x(double uv[], double abc[]){
		// This is the distance from the z axis; e.g. abc 2 and 0.5 with v=0 gives r=2.5, and u=0
		// then yields the point (2.5,0,0).
		double r =abc[0]+abc[1]*Math.cos(uv[1]);
		return new double[] { r*Math.cos(uv[0]), r*Math.sin(uv[0]), abc[1]*Math.sin(uv[1])};
	}
	public double[] normal(double uv[], double abc[]){
		double tmp = Math.cos(uv[1]);
		return new double[] { tmp*Math.cos(uv[0]), tmp*Math.sin(uv[0]), Math.sin(uv[1])};
	}
	public double[] dxbydv(double uv[], double abc[]){
		return new double[] { -abc[1]*Math.sin(uv[1])*Math.cos(uv[0]), -abc[1]*Math.sin(uv[1])*Math.sin(uv[0]),
      abc[1]*Math.cos(uv[1])}; 
	}
	public double[] dxbydu(double uv[], double abc[]){
		double r =abc[0]+abc[1]*Math.cos(uv[1]);
		return new double[] { -r*Math.sin(uv[0]), r*Math.cos(uv[0]), 0};
	}
}
