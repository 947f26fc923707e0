package graphics3d;

/**
<pre>
PlatonicSolids holds the five Platonic solids, centred on the origin:

   0  cube, vertices at (&plusmn;1, &plusmn;1, &plusmn;1)
   1  tetrahedron, on four alternate corners of the cube
   2  octahedron
   3  dodecahedron
   4  icosahedron

The vertices of each face are listed counter-clockwise as seen from outside.
</pre>
*/
public class PlatonicSolids
{
    private static final double G = ( 1 + Math.sqrt( 5 ) ) / 2,  // golden ratio
                                H = G - 1;                     // its inverse

    /**
     * Vertex tables, one per type, with the same order as faces. The tetrahedron takes the cube
     * corners whose coordinates multiply to +1. The icosahedron's are the cyclic permutations of
     * (0, ±1, ±G).
     */
    private static final double[][][] vertices =
    {
        { { 1, 1, 1 }, { 1, 1, -1 }, { 1, -1, 1 }, { 1, -1, -1 },
          { -1, 1, 1 }, { -1, 1, -1 }, { -1, -1, 1 }, { -1, -1, -1 } },

        { { 1, 1, 1 }, { 1, -1, -1 }, { -1, 1, -1 }, { -1, -1, 1 } },

        { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } },

        { { 1, 1, 1 }, { 1, 1, -1 }, { 1, -1, 1 }, { 1, -1, -1 },
          { -1, 1, 1 }, { -1, 1, -1 }, { -1, -1, 1 }, { -1, -1, -1 },
          { 0, H, G }, { 0, H, -G }, { 0, -H, G }, { 0, -H, -G },
          { H, G, 0 }, { H, -G, 0 }, { -H, G, 0 }, { -H, -G, 0 },
          { G, 0, H }, { G, 0, -H }, { -G, 0, H }, { -G, 0, -H } },

        { { 0, 1, G }, { 0, 1, -G }, { 0, -1, G }, { 0, -1, -G },
          { 1, G, 0 }, { 1, -G, 0 }, { -1, G, 0 }, { -1, -G, 0 },
          { G, 0, 1 }, { G, 0, -1 }, { -G, 0, 1 }, { -G, 0, -1 } }
    };

    /**
     * Each entry is an index into vertices[type], so it must stay below that table's length. Faces
     * have 4, 3, 3, 5 and 3 corners for types 0 to 4.
     */
    private static final int[][][] faces =
    {
        { { 1, 0, 2, 3 }, { 4, 5, 7, 6 }, { 0, 1, 5, 4 },
          { 3, 2, 6, 7 }, { 2, 0, 4, 6 }, { 1, 3, 7, 5 } },

        { { 2, 0, 1 }, { 1, 0, 3 }, { 3, 0, 2 }, { 2, 1, 3 } },

        { { 4, 0, 2 }, { 2, 0, 5 }, { 3, 0, 4 }, { 5, 0, 3 },
          { 2, 1, 4 }, { 5, 1, 2 }, { 4, 1, 3 }, { 3, 1, 5 } },

        { { 1, 12, 0, 16, 17 }, { 2, 16, 0, 8, 10 }, { 4, 8, 0, 12, 14 },
          { 11, 9, 1, 17, 3 }, { 14, 12, 1, 9, 5 }, { 17, 16, 2, 13, 3 },
          { 15, 13, 2, 10, 6 }, { 7, 11, 3, 13, 15 }, { 19, 18, 4, 14, 5 },
          { 10, 8, 4, 18, 6 }, { 7, 19, 5, 9, 11 }, { 7, 15, 6, 18, 19 } },

        { { 8, 0, 2 }, { 2, 0, 10 }, { 6, 0, 4 }, { 4, 0, 8 }, { 10, 0, 6 },
          { 3, 1, 9 }, { 11, 1, 3 }, { 4, 1, 6 }, { 9, 1, 4 }, { 6, 1, 11 },
          { 5, 2, 7 }, { 8, 2, 5 }, { 7, 2, 10 }, { 7, 3, 5 }, { 5, 3, 9 },
          { 11, 3, 7 }, { 9, 4, 8 }, { 8, 5, 9 }, { 10, 6, 11 }, { 11, 7, 10 } }
    };

    /**
    the faces of a Platonic solid
    @@param type 0 cube, 1 tetrahedron, 2 octahedron, 3 dodecahedron, 4 icosahedron
    @@return one entry per face, each the face's vertices as {x, y, z}; null for an
            unknown type
    */
    public static double[][][] getFaceCoordinates( int type )
    {
        // faces.length is 5, so types 0 to 4 are valid. vertices must keep the same length as
        // faces.
        if ( ( type < 0 ) || ( type >= faces.length ) )
            return null;

        // The result is ragged: the row length follows each face's corner count.
        double[][][] c = new double[ faces[ type ].length ][][];

        for ( int i = 0; i < c.length; ++i )
        {
            c[ i ] = new double[ faces[ type ][ i ].length ][];

            for ( int j = 0; j < c[ i ].length; ++j )
            {
                // Each corner is a fresh copy. A vertex shared by three faces becomes three
                // separate arrays, and callers may change them without touching the table.
                c[ i ][ j ] = vertices[ type ][ faces[ type ][ i ][ j ] ].clone();
            }
        }

        return c;
    }
}
