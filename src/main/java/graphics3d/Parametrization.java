package graphics3d;

/** a parametrized surface x(u,v) together with its normal n(u,v); C is a parameter
    descriptor for the surface.
*/
public interface Parametrization
{
   /** sphere of radius C[0]; u is the longitude and v the latitude */
   public static final Parametrization SPHERE = new Parametrization()
   {
      /**
       {@inheritDoc}
       <br>THIS implementation gives radial symmetry.*/
      public double[] x( double[] uv, double[] C )
      {
         // The point is (r cos v cos u, r cos v sin u, r sin v) with r = C[0]. Example: u = 0, v =
         // 0 gives (r,0,0).
         double cv = C[0] * ( Math.cos( uv[ 1 ] ) );
         double sv = C[0] * ( Math.sin( uv[ 1 ] ) );

         double x = cv * ( Math.cos( uv[ 0 ] ) );
         double y = cv * ( Math.sin( uv[ 0 ] ) );
         double z = sv;

         return new double[]{ x, y, z };
      }

      public double[] normal( double[] uv, double[] C )
      {
         // On a sphere centred at the origin the point is itself a normal. It is not unit length,
         // and callers normalize it. A negative C[0] points it inward.
         return x( uv, C );
      }
   };

   /** cylinder of radius C[0] around the z axis */
   public static final Parametrization CYLINDER = new Parametrization()
   {
        /**
        <pre>
           u parameter is the rotation and the v parameter is the height.  This
           implementation gives radial symmetry.
        </pre>
        */
        public double[] x( double[] uv, double[] C )
        {
            double x = C[ 0 ] * Math.cos( uv[ 0 ] );
            double y = C[ 0 ] * Math.sin( uv[ 0 ] ); 
            double z = uv[1];

            return new double[]{ x, y, z };
        }

        public double[] normal( double[] uv, double[] C )
        {
            double nx = Math.cos( uv[ 0 ] );
            double ny = Math.sin( uv[ 0 ] ); 
            double nz = 0;
            
            // A negative radius mirrors the points through the axis. Flipping the normal too keeps
            // it pointing away from the axis.
            if ( C[ 0 ] < 0 )
            {
                return new double[]{ -nx, -ny, nz };
            }
            
            
            return new double[]{ +nx, +ny, nz };
        }
   };

   /** cone around the z axis with slope C[0]; u is the radius and v the rotation */
   public static final Parametrization CONE = new Parametrization()
   {
      /**
       {@inheritDoc} */
      public double[] x( double[] uv, double[] C )
      {
         double x = uv[ 0 ] * Math.cos( uv[ 1 ] );
         double y = uv[ 0 ] * Math.sin( uv[ 1 ] ); 
         // The height grows linearly with the radius u, so C[0] is the slope dz/du.
         double z = C[0] * uv[ 0 ];

         return new double[]{ x, y, z };
      }

      public double[] normal( double[] uv, double[] C )
      {
         // Perpendicular to the radial tangent (cos v, sin v, C[0]), since their dot product is
         // zero. The z component is always 1.
         double nx = -C[ 0 ] * Math.cos( uv[ 1 ] );
         double ny = -C[ 0 ] * Math.sin( uv[ 1 ] );
         double nz = 1.0;

         return new double[]{ nx, ny, nz };
      }

    };

   /** the point x(u,v) of the surface
       @@param uv the 2-vector of parameters
       @@param C a parameter descriptor for this parametrization
       @@return  x(u,v)
       */
   public double[] x( double[] uv, double[] C );


   /** the normal of the surface at (u,v) 
       @@param uv the 2-vector of parameters
       @@param C a parameter descriptor for this parametrization
       @@return  n(u,v)
       */
   public double[] normal( double[] uv, double[] C );


}
