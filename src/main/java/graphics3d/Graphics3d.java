package graphics3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.EmptyStackException;
import java.util.Stack;
import java.util.Vector;

/**
<pre>
Graphics3d draws 3D paths, patches, platonic solids and parametrized surfaces onto a
Graphics2D object.  Points are mapped by the current transformation matrix (ctm) and
then by a display (window to viewport) transformation.

Use the rotate, translate and scale methods to set the ctm, and setEye and
setLightDirection to control backface removal and shading.
Use

   setGraphics2D(Graphics2D&nbsp;g)

to declare the Graphics2D device onto which the 3D drawing commands should be
rendered.
</pre>
*/
public   class Graphics3d
{
    /**
     * Homogeneous 4-vector with no default. Patch visibility and paint(bsp) read it, so setEye
     * must be called before any culled drawing.
     */
    double[]  eye;                 // eye vector
    Graphics2D g;
    Stack      ctmStack;
    Stack      pathStack;
    GeneralPath3d currentPath;     //  current painter's algorithm 3D path
    Transform3d   ctm;             // current cumulative transformation matrix
    Display       display;         // display scale and center
    Color         edgeColor = Color.black,
                  fillColor = Color.black;
    /**
     * Four control values of a cubic Bezier curve that maps a light/normal dot product to a
     * brightness factor. The default gives a linear ramp.
     */
    double[]      shading;
    double[]      lightSource;


    /**
    constructor creates a Graphics3d with a new current transformation and display
    */
    public Graphics3d()
    {
        super();
        ctmStack      = new Stack();
        pathStack     = new Stack();
        ctm           = new Transform3d();
        display       = new Display();
        // Read by getShadingFactor. These defaults make the factor equal (dp+1)/2, for example 0.5
        // when light and normal are perpendicular.
        shading       = new double[]{ 0., 1./3., 2./3., 1. };
    }

    /**
    constructor with a target Graphics2D object
    @@param g the target Graphics2D object
    */
    public Graphics3d( Graphics2D g )
    {
        this();
        this.g = g;
    }

    /**
    resets target Graphics2D object
    @@param g the target Graphics2D object
    */
    public void setGraphics2D( Graphics2D g )
    {
        this.g = g;
    }

    /**
    resets current transformation matrix
    */
    public void resetCtm()
    {
        ctm.reset();
    }

    public void setShadingFunction( double[] shading )
    {
        this.shading = shading;
    }

    /**
     * Given after the ctm, like eye. Drawing maps it back through the inverse ctm into the
     * coordinates the patch normals live in. Shading is brightest where a normal points along this
     * vector.
     */
    public void setLightDirection( double[] lightSource )
    {
        this.lightSource = lightSource; 
    }

    /**
     * Returns a 4-vector with w = 0, so in dot the fourth term of the other operand drops out. A
     * zero-length input gives NaN components, which getNormal relies on to detect collinear
     * points.
     */
    private double[] normalize( double[] vector )
    {
        double norm = Math.sqrt( vector[0]*vector[0] +
                                 vector[1]*vector[1] + vector[2]*vector[2] );

        return new double[]{ vector[0]/norm, vector[1]/norm, vector[2]/norm, 0 };
    }

    /**
    sets eye vector
    @@param eyeX x coordinate of eye vector
    @@param eyeY y coordinate of eye vector
    @@param eyeZ z coordinate of eye vector
    @@param fdist 4th (homogeneous) coordinate of eye vector
    */
    public void setEye( double eyeX, double eyeY, double eyeZ, double fdist )
    {
        setEye( new double[]{ eyeX, eyeY, eyeZ, fdist } );
    }

    /**
    sets eye vector 
    @@param eye homogeneous 4-vector
    */
    public void setEye( double[] eye )
    {
        // Kept here for culling and also handed to the display.
        this.eye = eye;
        display.setEye( eye );
    }

    /**
    adds a rotation to the current tranformation matrix.  The right hand
    convention is used and angle is given in radians
    @@param axisOfRotation  vector of the axis of rotation
    @@param theta angle of rotation in radians (right hand convention)
    */
    public void rotate( double[] axisOfRotation, double theta )
    {
        ctm.rotate( axisOfRotation, theta );
    }

    /**
    adds an x coordinates-fixing rotation to the current
    tranformation matrix.  The right hand convention is used and angle
    is given in radians
    @@param theta angle of rotation in radians (right hand convention)
    */
    public void rotateX( double theta )
    {
        ctm.rotateX( theta );
    }

    /**
    adds a y coordinates-fixing rotation to the current
    tranformation matrix.  The right hand convention is used and angle
    is given in radians
    @@param theta angle of rotation in radians (right hand convention)
    */
    public void rotateY( double theta )
    {
        ctm.rotateY( theta );
    }

    /**
    adds a z coordinates-fixing rotation to the current
    tranformation matrix.  The right hand convention is used and angle
    is given in radians
    @@param theta angle of rotation in radians (right hand convention)
    */
    public void rotateZ( double theta )
    {
        ctm.rotateZ( theta );
    }

    /**
    adds a translation to the current transformation matrix
    */
    public void translate( double x, double y, double z )
    {
        ctm.translate( x, y, z );
    }

    /**
    adds a scaling to the current transformation matrix
    @@param sx x scale factor
    @@param sy y scale factor
    @@param sz z scale factor
    */
    public void scale( double sx, double sy, double sz )
    {
        ctm.scale( sx, sy, sz );
    }


    /**
    sets the projection of the current transformation matrix
    */
    public void setProjection( double[] focalPoint, double[] plane ) 
    {
        ctm.setProjection( focalPoint, plane );
    }

    /**
    Draws a point with center (tx, ty, tz) and radius r pixels.
    Neither clipping nor backface removal are done.
    @@param tx target x coordinate of the center
    @@param ty target y coordiante of the center
    @@param tz target z coordinate of the center
    @@param r radius in pixels
    */
   public void drawPoint( double tx, double ty, double tz, float r )
   {
      // The radius is in pixels after projection, so the dot keeps its size whatever the ctm
      // scale.
      float[] f = pipeline( tx, ty, tz );
      g.fill( new Ellipse2D.Float( f[0] - r, f[1] - r, 2*r, 2*r ) );
   }

    /**
    pushes ctm onto ctmStack and continues with a copy of it
    */
    public void pushCtm()
    {
        // The saved object is the old matrix. Later changes act on the copy, so popCtm restores
        // exactly what was pushed.
        ctmStack.push( ctm );
        ctm = new Transform3d( ctm );
    }

    /**
    pops ctm from ctmStack.  If stack is empty, error message is displayed
    */
    public void popCtm()
    {
        // On an empty stack only a message is printed and ctm stays as it was.
        try
        {
            ctm = (Transform3d)ctmStack.pop();
        }
        catch ( EmptyStackException ese )
        {
            System.err.println( "Trying to pop empty stack" );
        }
    }

    /**
    pushes current GeneralPath3d onto stack and continues with a copy of it
    */
    public void savePath()
    {
        // Same discipline as pushCtm: the stack keeps the old path and edits go to the copy.
        pathStack.push( currentPath );
        currentPath = new GeneralPath3d( currentPath );
    }

    /**
    restors a preivous painter's algorithm 3d path
    */
    public void restorePath()
    {
        // On an empty stack currentPath stays as it was.
        try
        {
            currentPath = (GeneralPath3d)pathStack.pop();
        }
        catch ( EmptyStackException ese )
        {
            System.err.println( "Trying to pop empty stack" );
        }
    }

    /**
    sets Stroke object of the target Graphics2D object
    @@param stroke Stroke object used for drawing
    */
    public void setStroke( Stroke stroke )
    {
         g.setStroke( stroke );
   }

    /**
    sets the pixel center of the display
    @@param x x pixel of center
    @@param y y pixel of center
    */
    public void setPixCenter( double x, double y )
    {
        display.setCenter( x, y );
   }

    /**
    sets display scale 
    @@param w the horizontal scale of the window to viewport transform
    @@param h the vertical scale of the window to viewport transform
    */
    public void setPixScale( double w, double h )
    {
        display.setScale( w, h );
   }



    /**
    initializes the list of drawing commands stored at currentPath
    */
    public void newpath()
    {
        // currentPath is null until this is called, so moveto, lineto, draw and the others throw
        // NullPointerException before the first newpath.
        currentPath = new GeneralPath3d( this );
    }

    /**
     * Applies the ctm and divides by the homogeneous coordinate. A w of 0 gives infinite or NaN
     * components.
     */
    public double[] toWorld( double tx, double ty, double tz )
    {
        double[] dd = ctm.transform( new double[]{ tx, ty, tz, 1 } );
        
        return new double[]{ dd[0]/dd[3], dd[1]/dd[3], dd[2]/dd[3] };
    }

    /**
     * Inverse of toWorld under the same division.
     */
    public double[] fromWorld( double wx, double wy, double wz )
    {
        double[] id = ctm.inverseTransform( new double[]{ wx, wy, wz, 1 } );

        return new double[]{ id[0]/id[3], id[1]/id[3], id[2]/id[3] };
    }

    public double[] fromWorld( double[] world )
    {
        return fromWorld( world[0], world[1], world[2] );
    }


    /**
     * Skips the ctm: the point is taken as already transformed and only the display mapping is
     * applied.
     */
    public float[] worldToPix( double wx, double wy, double wz )
    {
        return display.transform( new double[]{ wx, wy, wz, 1 } );
    }

    public float[] worldToPix( double[] world )
    {
        return worldToPix( world[0], world[1], world[2] );
    }


    /**
     * Full chain from model coordinates to pixels: ctm first, then display.
     */
    private float[] pipeline( double wx, double wy, double wz )
    {
        double[] viewf = ctm.transform( new double[]{ wx, wy, wz, 1 } );

        return display.transform( viewf );
    }


    public void moveto( double x, double y, double z )
    {
        currentPath.moveTo( x, y, z );
   }

    public void lineto( double x, double y, double z )
    {
        currentPath.lineTo( x, y, z );
   }

    public void moveto( double[] x )
    {
        moveto( x[0], x[1], x[2] );
   }

    public void lineto( double[] x )
    {
        lineto( x[0], x[1], x[2] );
   }

    public void closepath( )
    {
        currentPath.closePath();
   }

    public void rmoveto( double dx, double dy, double dz )
    {
        currentPath.rmoveTo( dx, dy, dz );
   }

    public void rlineto( double dx, double dy, double dz )
    {
        currentPath.rlineTo( dx, dy, dz );
   }

    public void rmoveto( double[] dx )
    {
        currentPath.rmoveTo( dx[0], dx[1], dx[2] );
   }

    public void rlineto( double[] dx )
    {
        currentPath.rlineTo( dx[0], dx[1], dx[2] );
   }

    /**
    draws the current painter's algorithm Path
    */
    public void draw()
    {
        // Draws on g, so setGraphics2D or the Graphics2D constructor must have supplied it.
        currentPath.draw( g );
    }

    /**
    fills the current painter's algorithm Path
    */
    public void fill()
    {
        currentPath.fill( g );
    }

    /**
    sets the paint of the target Graphics2D object to a color
    @@param c the color
    */
    public void setColor( Color c )
    {
        g.setPaint( c );
    }

    /**
    sets the Paint of the target Graphics2D object
    @@param p the Paint
    */
    public void setPaint( Paint p )
    {
        g.setPaint( p );
    }

    /**
    sets the color of the faces (center) filled
    @@param fc  color of the side as opposed to the outline of a face
    */
    public void setFillColor( Color fc )
    {
        fillColor = fc;
    }

    /**
    sets the color of the edges (outlines) of the faces
    @@param ec the color of a face's border/outline
    */
    public void setEdgeColor( Color ec )
    {
        edgeColor = ec;
    }

    /**
    3-vector cross product
    */
    private double[] cross( double[] a, double[] b )
    {
        return  new double[]{ a[ 1 ] * b[ 2 ] - a[ 2 ] * b[ 1 ],
                              a[ 2 ] * b[ 0 ] - a[ 0 ] * b[ 2 ],
                              a[ 0 ] * b[ 1 ] - a[ 1 ] * b[ 0 ] };
    }

    private double[] vectorSub(  double[] a, double[] b )
    {
        return  new double[]{ a[ 0 ] - b[ 0 ],
                              a[ 1 ] - b[ 1 ],
                              a[ 2 ] - b[ 2 ] };
    }

    /**
     * Uses all four components, so both arrays need length 4. With a plane (a,b,c,d) and a
     * homogeneous point this evaluates the plane equation.
     */
    private double dot( double[] u, double[] v )
    {
        return u[0]*v[0] + u[1]*v[1] + u[2]*v[2] + u[3]*v[3];
    }

    /**
     * Cubic Bezier over the four shading values, evaluated by de Casteljau. t maps dp in [-1,1] to
     * [0,1]; for example dp = 1 gives shading[3].
     */
    private float getShadingFactor( double dp )
    {
        double t  = (dp+1)/2,
               t_ = 1 - t,
               x  = shading[0]*t_ + shading[1]*t,
               y  = shading[1]*t_ + shading[2]*t,
               z  = shading[2]*t_ + shading[3]*t;
        
        // Callers scale float sRGB components by this value, and Color rejects results outside
        // [0,1], so shading values should keep the factor in that range.
        return (float)( (x*t_ + y*t)*t_ + (y*t_ + z*t)*t );
    }

    /**
    can be used to fill or draw the shape of each isolated face of a 3D object.  The
    control values are:

             dd[0]: draw the edges
             dd[1]: fill the face
             dd[2]: shade the fill
    */
    private void drawPatches( boolean[] dd, double[][][] patches )
    {
        // Faces are drawn in array order with only backface culling, so any overlap between
        // visible faces is resolved by that order.
        for ( int i = 0; i < patches.length; ++i )
        {
             drawPatch( dd, patches[ i ] );
        }
    }

    private void drawPatch( boolean[] dd, double[][] patch )
    {
        // Plane of the patch in model coordinates. The normal's direction follows the vertex
        // winding, so reversing the vertex order flips which side is culled.
        double[] coef = getNormal( patch );

        // Degenerate patches, where all vertices are collinear or there are fewer than three, are
        // skipped, as are faces turned away from the eye.
        if ( ( coef == null ) || !patchIsVisible( coef ) )
        {
            return;
        }

        GeneralPath p = new GeneralPath();

        float[] f;

        for ( int i = 0; i < patch.length; ++i )
        {
            f = pipeline( patch[ i ][ 0 ],
                          patch[ i ][ 1 ],
                          patch[ i ][ 2 ] );

            if ( i == 0 ) 
                p.moveTo( f[ 0 ], f[ 1 ] );
            else
                p.lineTo( f[ 0 ], f[ 1 ] );
        }
        p.closePath();

        // Fill comes before the edges so the outline is painted on top of the face.
        if ( dd[ 1 ] )
        {
            Color c = fillColor;

            if ( dd[ 2 ] ) // shaded
            {
                // diffuse reflection
                float fColor = getShadingFactor( dot( normalize( ctm.inverseTransform( 
                                                                    lightSource ) ),
                                                      normalize( coef ) ) );

                // For sRGB colors these are r, g, b and alpha. Alpha is carried over unscaled.
                float[] components = fillColor.getComponents( null );
                c = new Color( fColor*components[ 0 ],
                               fColor*components[ 1 ],
                               fColor*components[ 2 ],
                               components[ 3 ] );
            }

            g.setPaint( c );
            g.fill( p );
        }

        // g is left with this paint (or the fill color) after the call.
        if ( dd[ 0 ] )
        {
            g.setPaint( edgeColor );
            g.draw( p );
        }
    }



    /**
    fills a visible triangle with a GouraudPaint interpolating the given vertex colors
    */
    private void drawGouraudPatch( double[][] patch, Color[] colors )
    {
        // Only the first three vertices are used. GouraudPaint receives pixel positions in the
        // same order as colors.
        double[]  coef = getNormal( patch );

        if ( ( coef == null ) || !patchIsVisible( coef ) )
            return;

        GeneralPath p = new GeneralPath();

        float[][] f = new float[ 3 ][ 2 ];

        for ( int i = 0; i < 3; ++i )
        {
            f[ i ] = pipeline( patch[ i ][ 0 ],
                               patch[ i ][ 1 ],
                               patch[ i ][ 2 ] );

            if ( i == 0 ) 
                p.moveTo( f[ 0 ][ 0 ], f[ 0 ][ 1 ] );
            else
                p.lineTo( f[ i ][ 0 ], f[ i ][ 1 ] );
        }
        p.closePath();

        // Pixel coordinates, so the color gradient is interpolated in screen space.
        g.setPaint( new GouraudPaint( colors, f ) );
        g.fill( p );
    }


    //******************************************************************************
    //*************************BSP stuff********************************************
    //******************************************************************************

    public void paint( BinarySpacePartition bsp )
    {
        // Eye and light are moved into model coordinates, where the patch planes are expressed.
        double[] eYe = ctm.inverseTransform( eye );

        // diffuse reflection
        double[] light = normalize( ctm.inverseTransform( lightSource ) );

        Vector patches = bsp.getPatches();

        float[] components = fillColor.getComponents( null );

        float color;

        for ( int i = 0; i < patches.size(); ++i )
        {
            Patch p = (Patch)( patches.elementAt( i ) );

            // diffuse reflection
            color = getShadingFactor( dot( light, p.getPlane() ) );

            // The light vector has w = 0, so only the normal part of each plane affects
            // brightness. Alpha comes unchanged from fillColor.
            p.setPaint( new Color( color*components[ 0 ],
                                   color*components[ 1 ],
                                   color*components[ 2 ],
                                   components[ 3 ] ) );
        }

        // The BSP tree receives the eye in model coordinates to order the patches.
        bsp.paint( eYe, this );
    }


    //******************************************************************************
    //*****************************Platonic Solids**********************************
    //******************************************************************************

    public double[] getPlane( double[][] a )
    {
        double[] coef = getNormal( a );

        if ( coef == null )
            return null;

        // Same four coefficients that getNormal returns, with a[0] as the point on the plane.
        return new double[]{ coef[ 0 ], coef[ 1 ], coef[ 2 ],
                             -( coef[0]*a[0][0] + coef[1]*a[0][1] + coef[2]*a[0][2] )
                           };
    }

    /**
     * Returns plane coefficients (a,b,c,d) with a unit normal, so a*x+b*y+c*z+d = 0 on the face;
     * null for a "line".
     */
    private double[] getNormal( double[][] a )
    {
        int i = 0;

        double[] coef = new double[]{ Double.NaN, 0, 0, 0 };

        // Tries successive vertex triples until a cross product has nonzero length. With fewer
        // than three vertices the loop never runs and null is returned.
        while ( Double.isNaN( coef[ 0 ] ) && ( i + 2 < a.length ) )
        {
            coef = normalize( cross( vectorSub( a[ i + 1 ], a[ i ] ), 
                                      vectorSub( a[ i + 2 ], a[ i ] ) ) );

            ++i;
        }

        if ( Double.isNaN( coef[ 0 ] ) ) // it's a "line"
            return null;

        // d is chosen so that vertex a[0] lies on the plane. Example: normal (0,0,1) through
        // (0,0,2) gives d = -2.
        return new double[]{ coef[ 0 ], coef[ 1 ], coef[ 2 ],
                             -( coef[0]*a[0][0] + coef[1]*a[0][1] + coef[2]*a[0][2] )
                           };
    }
    
    private boolean patchIsVisible( double[] cf )
    {
        // The eye is evaluated in the plane equation. A point eye (w != 0) must lie on the front
        // side; a direction eye (w = 0) must not point against the normal. A result of exactly 0
        // counts as visible.
        return ( dot( cf, ctm.inverseTransform( eye ) ) >= 0 );
    }

    public void renderSolid(  int type, boolean[] dd )
    {
        double[][][] c = PlatonicSolids.getFaceCoordinates( type );

        // An unrecognized type draws nothing.
        if ( c == null ) return;

        drawPatches( dd, c );
    }


    /**
    draws the edges of the platonic solid selected by type, as understood by
    PlatonicSolids.getFaceCoordinates
    */
    public void drawPlatonicSolid( int type )
    {
        double[][][] c = PlatonicSolids.getFaceCoordinates( type );

        if ( c == null ) return;

        drawPatches( new boolean[]{ true, false, false }, c );
    }

    public void fillPlatonicSolidWithFrame( int type )
    {
        renderSolid(  type, new boolean[]{ true, true, false } );
    }

    public void fillPlatonicSolid( int type )
    {
        renderSolid(  type, new boolean[]{ false, true, false } );
    }

    public void shadedPlatonicSolidWithFrame( int type )
    {
        renderSolid(  type, new boolean[]{ true, true, true } );
    }

    public void shadedPlatonicSolid( int type )
    {
        renderSolid(  type, new boolean[]{ false, true, true } );
    }

    public void fillPlatonicShadow( int type )
    {
        double[][][] c = PlatonicSolids.getFaceCoordinates( type );

        if ( c == null ) return;

        // The union covers each pixel once, so a translucent paint does not darken where faces
        // overlap. No face is culled, since a shadow includes all of them.
        Area unionShape = new Area();

        float[] f;

        for ( int j = 0; j < c.length; ++j ) // for each patch
        {
             GeneralPath p = new GeneralPath();

             for ( int i = 0; i < c[ j ].length; ++i ) // construct the shape each face
             {
                  f = pipeline( c[ j ][ i ][ 0 ], c[ j ][ i ][ 1 ], c[ j ][ i ][ 2 ] );

                  if ( i == 0 )
                  {
                       p.moveTo( f[ 0 ], f[ 1 ] );
                  }
                  else
                  {
                       p.lineTo( f[ 0 ], f[ 1 ] );
                  }
            }
            p.closePath();

            unionShape.add( new Area( p ) );
        }

        // Uses g's current paint, not fillColor.
        g.fill( unionShape );
    }

    //********************************************************************************
    //*************************Common Surfaces****************************************
    //********************************************************************************

    /**
    fills the image of [umin,umax]x[vmin,vmax] under the parametrization p
    */
    public void drawSurface( Parametrization p, double[] C,
                             double umin, double vmin, double umax, double vmax,
                             int m, int n )
    {
        drawSurface( false, p, C, umin, vmin, umax, vmax, m, n );
    }

    /**
    fills the image of [umin,umax]x[vmin,vmax] under the parametrization p with shading
    */
    public void drawShadedSurface( Parametrization p,
                                   double umin, double vmin, double umax, double vmax,
                                   int m, int n )
    {
        drawSurface( true, p, null, umin, vmin, umax, vmax, m, n );
    }

    public void drawSurface( Parametrization p, double umin, double vmin,
                           double umax, double vmax, int m, int n )
    {
        drawSurface( false, p, null, umin, vmin, umax, vmax, m, n );
    }

    public void drawShadedSurface( Parametrization p, double[] C,
                           double umin, double vmin, double umax, double vmax,
                           int m, int n )
    {
        drawSurface( true, p, C, umin, vmin, umax, vmax, m, n );
    }

    private void drawSurface( boolean shade, Parametrization p, double[] C, 
                              double umin, double vmin,
                              double umax, double vmax, int m, int n )
    {
        boolean[] dd = new boolean[]{ false, true, shade };

        // m and n are cell counts. Zero draws nothing, and du or dv become infinite. Example:
        // [0,2*pi] with m = 8 gives du = pi/4.
        double du = ( umax - umin ) / m,
               dv = ( vmax - vmin ) / n;

        // Grid points are computed once and shared by the neighbouring cells.
        double[][][] world = new double[ m + 1 ][ n + 1 ][ 3 ];

        double u, v;

        for ( int i = 0; i <= m; ++i )
        {
            u = umin + du * i;

            for ( int j = 0; j <= n; ++j )
            {
                v = vmin + dv * j;

                world[ i ][ j ] = p.x( new double[]{ u, v }, C );
            }
        }

        for ( int i = 0; i < m; ++i )
        {
            for ( int j = 0; j < n; ++j )
            {
                // Counter-clockwise in (u,v), so the normal follows the u-direction crossed with
                // the v-direction and decides which side of the surface is culled.
                drawPatch( dd, new double[][]{ world[    i][   j],
                                               world[i + 1][   j],
                                               world[i + 1][j + 1],
                                               world[    i][j + 1] } );
            }
        }
    }

    /**
    draws the outline of the image of [umin,umax]x[vmin,vmax] under the
    parametrization p
    */
    public void drawSurfaceOutline( Parametrization p, double[] C,
                             double umin, double vmin, double umax, double vmax,
                             int m, int n )
    {
        double du = ( umax - umin ) / m,
               dv = ( vmax - vmin ) / n;

        double[][][] world = new double[ m + 1 ][ n + 1 ][ 3 ];

        double u, v;

        for ( int i = 0; i <= m; ++i )
        {
            u = umin + du * i;

            for ( int j = 0; j <= n; ++j )
            {
                v = vmin + dv * j;

                world[ i ][ j ] = p.x( new double[]{ u, v }, C );
            }
        }

        Area unionShape = new Area();

        float[] f;

        // Each cell is split along its (i,j)-(i+1,j+1) diagonal into two triangles. Their union
        // gives a single silhouette outline with no interior grid lines.
        for ( int i = 0; i < m; ++i )
        {
            for ( int j = 0; j < n; ++j )
            {
                GeneralPath p_ = new GeneralPath();

                f = pipeline( world[ i ][ j ][ 0 ],
                              world[ i ][ j ][ 1 ],
                              world[ i ][ j ][ 2 ] );

                p_.moveTo( f[ 0 ], f[ 1 ] );

                f = pipeline( world[ i + 1 ][ j ][ 0 ],
                              world[ i + 1 ][ j ][ 1 ],
                              world[ i + 1 ][ j ][ 2 ] );

                p_.lineTo( f[ 0 ], f[ 1 ] );

                f = pipeline( world[ i + 1 ][ j + 1][ 0 ],
                              world[ i + 1 ][ j + 1][ 1 ],
                              world[ i + 1 ][ j + 1][ 2 ] );

                p_.lineTo( f[ 0 ], f[ 1 ] );
                p_.closePath();
                unionShape.add( new Area( p_ ) );

                f = pipeline( world[ i ][ j ][ 0 ],
                              world[ i ][ j ][ 1 ],
                              world[ i ][ j ][ 2 ] );

                // Second triangle of the cell, sharing the diagonal with the first.
                p_ = new GeneralPath();
                p_.moveTo( f[ 0 ], f[ 1 ] );

                f = pipeline( world[ i + 1 ][ j + 1 ][ 0 ],
                              world[ i + 1 ][ j + 1 ][ 1 ],
                              world[ i + 1 ][ j + 1 ][ 2 ] );

                p_.lineTo( f[ 0 ], f[ 1 ] );

                f = pipeline( world[ i ][ j + 1 ][ 0 ],
                              world[ i ][ j + 1 ][ 1 ],
                              world[ i ][ j + 1 ][ 2 ] );

                p_.lineTo( f[ 0 ], f[ 1 ] );
                p_.closePath();
                unionShape.add( new Area( p_ ) );
            }
        }

        // No culling here: the outline encloses front and back faces alike.
        g.draw( unionShape );
    }

    /**
    draws the parametrized surface from u = umin to umax and from v = vmin to vmax
    giving image(u,v)  = p.x(u,v) with the effect of Gouraud shading.
    */
    public void drawSurfaceWithGouraudShading( Parametrization p,
                                               double umin, double vmin,
                                               double umax, double vmax,
                                               int m, int n )
    {
        drawSurfaceWithGouraudShading( p, null, umin, vmin, umax, vmax, m, n );
    }

    /**
    draws the parametrized surface from u = umin to umax and from v = vmin to vmax
    giving image(u,v)  = p.x(u,v) with the effect of Gouraud shading.
    @@param p the parametrization for the surface, including the
           parametrized normal of the surface
    @@param C a parameter descriptor passed to the parametrization
    @@param umin lower limit of the first parameter of the parametrization
    @@param vmin lower limit of the second parameter of the parametrization
    @@param umax upper limit of the first parameter of the parametrization
    @@param vmax upper limit of the second parameter of the parametrization
    @@param m the number of plane subdivisions along the axis u
    @@param n the number of plane subdivisions along the axis v

    */
    public void drawSurfaceWithGouraudShading( Parametrization p, double[] C,
                                               double umin, double vmin,
                                               double umax, double vmax,
                                               int m, int n )
    {
        // Same grid spacing as drawSurface; m and n must be positive to draw anything.
        double du = ( umax - umin ) / m,
               dv = ( vmax - vmin ) / n;

        double[][][] world = new double[ m + 1 ][ n + 1 ][ 3 ];

        Color[][] colors = new Color[ m + 1 ][ n + 1 ];

        double u, v;

        float[] components;

        // grid
        double[] lSource = normalize( ctm.inverseTransform( lightSource ) );
        double dot;
        float color;
        components = fillColor.getComponents( null );

        for ( int i = 0; i <= m; ++i )
        {
            u = umin + du * i;

            for ( int j = 0; j <= n; ++j )
            {
                v = vmin + dv * j;

                world[ i ][ j ] = p.x( new double[]{ u, v }, C );

                // Vertex colors use the parametrization's analytic normal rather than a face
                // normal. That is what lets neighbouring triangles blend smoothly.
                dot = dot( lSource, 
                           normalize( p.normal( new double[]{ u, v }, C ) ) );

                color = getShadingFactor( dot );

                // Same shading rule as drawPatch, so the float components must stay within [0,1].
                colors[ i ][ j ] = new Color( color*components[ 0 ],
                                              color*components[ 1 ],
                                              color*components[ 2 ],
                                              components[ 3 ] );
            }
        }

        // gouraudsity...
        for ( int i = 0; i < m; ++i )
        {
            for ( int j = 0; j < n; ++j )
            {
                // Both triangles keep the winding of drawSurface's quads, so culling agrees with
                // drawSurface.
                drawGouraudPatch( new double[][]{ world[ i ][ j ],
                                                   world[ i + 1 ][ j ],
                                                   world[ i + 1 ][ j + 1 ] },
                                   new Color[]{ colors[ i ][ j ],
                                                colors[ i + 1 ][ j ],
                                                colors[ i + 1 ][ j + 1 ] } );

                drawGouraudPatch( new double[][]{ world[ i ][ j ],
                                                   world[ i + 1 ][ j + 1 ],
                                                   world[ i ][ j + 1 ] },
                                   new Color[]{ colors[ i ][ j ],
                                                colors[ i + 1 ][ j + 1 ],
                                                colors[ i ][ j + 1 ] } );
            }
        }
    }

    public void printTransform()
    {
        System.out.println( ctm );
    }


    public void printDisplay()
    {
        System.out.println( display );
    }


}// end of Graphics3d
