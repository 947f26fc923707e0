/*
 * Holds a single replaceable Paint reference, read with getPaint and swapped with setPaint; the
 * no-argument constructor starts it at black.
 */
package graphics3d;

import java.awt.Color;
import java.awt.Paint;

public class PaintWrapper
{
    Paint paint;

    public PaintWrapper( Paint paint )
    {
        setPaint( paint );
    }


    public PaintWrapper()
    {
        setPaint( Color.black );
    }

    public void setPaint( Paint paint )
    {
        this.paint = paint;
    }

    public Paint getPaint()
    {
        return paint;
    }
}
