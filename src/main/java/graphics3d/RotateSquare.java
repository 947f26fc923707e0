package graphics3d;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * RotateSquare panel.
 */

public class RotateSquare extends JPanel 
						  implements ActionListener
{ 
	// component and general information
	private static boolean DEBUG = true;
	private static String VERSION = "2.15";
	static RotateSquare rotate;
	
	// animation modes
    static final int HORIZONTAL = 0;             // mode of animation
    /**
     * The mode values, HORIZONTAL included, are used as indexes into mode2state, so renumbering a
     * mode means reordering that array to match.
     */
    static final int VERTICAL = 1;				 // animation mode constants
    static final int XYROTATION1 = 2;
    static final int XYROTATION2 = 3;
    static final int XYROTATION3 = 4;
    static final int DIAGONAL1 = 5;
    static final int DIAGONAL2 = 6;
    static final int RESET = 7;
    // vertex and face data for a cube (unused)
    private static double[][] vertices = { 
    					   { 1, 1, 1 }, { 1,  1, -1 }, { 1, -1, 1 }, { 1, -1, -1 }, 
                 	 	   { -1, 1, 1 }, { -1,  1, -1 }, { -1, -1, 1 }, { -1, -1, -1 }
                		 };
    /**
     * Each row lists four indexes into vertices, one face of the cube.
     */
    static int[][] faces = { 
    					   { 1, 0, 2, 3 }, { 4, 5, 7, 6 }, { 0, 1, 5, 4 }, 
                   		   { 3, 2, 6, 7 }, { 2, 0, 4, 6 }, { 1, 3, 7, 5 }
                		 };
     

   // elements of the square group    
    private final int IDENTITY = 0;        
    /**
     * Element ids are also indexes into elements and row and column indexes of groupTable.
     * mode2state maps each mode to one of them, and RESET maps to the identity.
     */
    private final int R0 = 0;            // rotation by 0 = identity 
    private final int R1 = 1;            // rotation by 1 (or 90)
    private final int R2 = 2;            // rotation by 2 (or 180)
    private final int R3 = 3;            // rotation by 3 (or 270 )
    private final int M1 = 4;            // mirror 1 (y-axis)
    private final int M2 = 5;			 // mirror 2 (x-axis)
    private final int D1 = 6;            // diagonal 1 (45 degrees)
    private final int D2 = 7;			 // diagonal 2 (315 degrees)
  
    // map mode to element
    private int[] mode2state = { M1, M2, R1, R2, R3, D1, D2, IDENTITY };
    
    // cayley table and group elements
    private GroupElement[] elements;
    /**
     * The row is the transformation applied and the column is the current state, since nextState
     * reads groupTable[applied][state]. For the example, row R3 = 3 and column M2 = 5 give D1.
     */
    private int[][] groupTable = { {R0, R1, R2, R3, M1, M2, D1, D2},
    							// example:  R3 * M2 = D1
    		                    {R1, R2, R3, R0, D1, D2, M2, M1},
    		                    {R2, R3, R0, R1, M2, M1, D2, D1},
    		                    {R3, R0, R1, R2, D2, D1, M1, M2},
    		                    {M1, D2, M2, D1, R0, R2, R3, R1},
    		                    {M2, D1, M1, D2, R2, R0, R1, R3},
    		                    {D1, M1, D2, M2, R1, R3, R0, R2},
    		                    {D2, M2, D1, M1, R3, R1, R2, R0}
    };
    
    // group dynamics
    private int mode;     // current transformation
    private int state;    // current group element
    
    // debugging group table
    private void printGroupTable() { 
    	// Three spaces line up with the row labels, each of which carries its own trailing space.
    	System.out.print("   ");
    	for (int i = 0; i < 8; i++)
    		System.out.print(elements[i].name);
    	System.out.println();
    	for (int i = 0; i < 8; i++)
    	{
    		System.out.print(elements[i].name);
    		for (int j = 0; j < 8; j++)
    			System.out.print(elements[groupTable[i][j]].name);
    		System.out.println();
    	}
    }   
    
    // debugging control
    private int startCounter = 0;   // counts number of start() calls
    
    // paint control variables
    private boolean isPainting;  // is animation in progress
    /**
     * Every 15 ticks the state advances by one intermediate of the running element, so at the 30
     * ms interval one step lasts 450 ms.
     */
    private int paintCounter = 0; // counts timer ticks during animation
    
    
    // timer variables
    double theta = 0.0; //rotation on y axis
    /**
     * All steps are 3 degrees, so the angles stay whole numbers held exactly in double, and the ==
     * tests against 90, 180, 270 and -180 match exactly. A step that does not divide those end
     * angles would let the angle run past its end without ever stopping the timer.
     */
    double dtheta = 3.0; //delta for rotation on y axis
    double phi = 0.0; //rotation on x axis
    double dphi = 3.0; //delta for rotation on x axis
    double psi = 0.0; //rotation on z axis
    double dpsi = 3.0; //delta for rotation on z axis
    double nu = 0.0; //rotation on y=-x axis
    double dnu = 3.0; //delta for rotation on y=-x axis
    double ro = 0.0; //rotation on y=x axis
    double dro = 3.0; //delta for rotation on y=x axis
    
    /**
     * Tracks which vertex label sits at each corner, and each finished animation permutes it. Only
     * the color chooser below reads it.
     */
    int P[] = {0,1,2,3}; // transformation array
    int swap0 = 0; // holds vertex-location values
    int swap1 = 1;
    int swap2 = 2;
    int swap3 = 3;
    

    Timer timer;
    int interval = 30;
    
    public RotateSquare(){
    	// Must run before printGroupTable and any setState, which both index elements.
    	buildGroup();
    	setBackground(new Color(0.9f, 0.9f, 0.9f));
    	// Created idle. start() runs it, and each animation branch stops it once its end angle is
    	// reached.
    	timer = new Timer(interval, this);
    	if (DEBUG) { 
    		System.out.println("RotateSquare constructor " + VERSION);
    		printGroupTable();
    	}
    	paintCounter = 0;
    	isPainting = false;
    }
    
    private void buildGroup()
    {
    	elements = new GroupElement[8];
    	elements[R0] = new GroupElement(R0, "R0 ", new Color(0.2f, 0.0f, 1.0f), 
    						  new int[] {R0} );
    	// R1 is applied at tick 15, halfway through its 30 ticks, and R0 fills the second step.
    	elements[R1] = new GroupElement(R1, "R1 ", new Color(0.6f, 0.0f, 1.0f), 
				  new int[] {R1, R0} );
    	// R2 and R3 apply R1 once per quarter turn, two and three times, each on the middle tick
    	// of that quarter.
    	elements[R2] = new GroupElement(R2, "R2 ", new Color(0.6f, 0.0f, 0.6f), 
				  new int[] {R1, R0, R1, R0} );
    	elements[R3] = new GroupElement(R3, "R3 ", new Color(1.0f, 0.2f, 0.4f), 
				  new int[] {R1, R0, R1, R0, R1, R0} );
    	// Flips apply their element only at the second step, tick 30, when the turn is at 90
    	// degrees and the square is edge-on, so the color switches out of view. The R0 steps leave
    	// the state unchanged.
    	elements[M1] = new GroupElement(M1, "M1 ", new Color(1.0f, 0.4f, 0.0f), 
				  new int[] {R0, M1, R0, R0} );
    	elements[M2] = new GroupElement(M2, "M2 ", new Color(0.8f, 0.8f, 0.0f), 
				  new int[] {R0, M2, R0, R0} );
    	elements[D1] = new GroupElement(D1, "D1 ", new Color(0.2f, 0.8f, 0.2f), 
				  new int[] {R0, D1, R0, R0} );
    	elements[D2] = new GroupElement(D2, "D2 ", new Color(0.0f, 0.8f, 0.6f), 
				  new int[] {R0, D2, R0, R0} );
    }
    
    /**
     * Ignored while an animation runs, so mode2state[mode] keeps naming the element whose
     * intermediates are being consumed.
     */
    public void setMode(int newMode)
    { 
    	if (isPainting)
    		return; // mode not changed
    	if (DEBUG)
    		System.out.println("Set mode " + newMode);
    	mode = newMode;
    	
    	
    }
    
    /**
     * newState must be 0 to 7, because elements is indexed by it before it is stored.
     */
    public void setState(int newState)
    { if (DEBUG)
    	 System.out.println("Set state " + elements[newState].name);
      state = newState;
    }
    
    public void actionPerformed(ActionEvent e) { 
    	if (DEBUG)
    		System.out.println("actionPerformed(): isPainting " + isPainting); 
    	if (isPainting) { 
    		paintCounter++;
    		// An element with n intermediates finishes after 15n ticks, which matches its angle at
    		// 3 degrees a tick. R1 has 2 (30 ticks, 90/3), R2 has 4 (60), R3 has 6 (90), and each
    		// flip has 4 (60 ticks, 180/3).
    		if (paintCounter % 15 == 0) {
    			setState(elements[mode2state[mode]].nextState(state));
    			// Turns false on the last intermediate, the same tick on which the angle reaches
    			// its end. A new mode and start are therefore accepted right after the timer
    			// stops.
    			isPainting = elements[mode2state[mode]].isPainting();
    		}  
    	  }
    	
    	// animations*************************
    	if(mode == HORIZONTAL){ //mirror 1 [360]
    	theta -= dtheta; //decrement to flip horizontal  
    	if(theta == -180.0){ //check for stop
        	timer.stop();
        	// add swap
        	swap0 = P[0];
        	P[0] = P[1];
        	P[1] = swap0;
        	swap3 = P[3];
        	P[3] = P[2];
        	P[2] = swap3; 
        	// A half turn leaves the square covering its start, so theta goes back to 0 with no
        	// visible jump. The flip survives only in P and in the color of state.
        	theta = 0.0; //reset to initial orientation
        	}
    	} 
    	if(mode == VERTICAL){ //mirror 2 [360]
    	phi -= dphi; //decrement to flip vertical
        if(phi == -180.0){ //check for stop
        	timer.stop();
        	// add swap
        	swap0 = P[0];
        	P[0] = P[3];
        	P[3] = swap0;
        	swap1 = P[1];
        	P[1] = P[2];
        	P[2] = swap1; 
        	phi = 0.0; //reset to initial orientation
          }
       } 
    	if(mode == DIAGONAL1){ //diagonal 1 (flipped y = -x)[360]
        	nu -= dnu; //decrement to flip
            if(nu == -180.0){ //check for stop
               timer.stop();
               // add swap
               swap0 = P[0];
           	   P[0] = P[2];
           	   P[2] = swap0; 
               nu = 0.0; //reset to initial orientation
            }
        }
    	if(mode == DIAGONAL2){ //diagonal 2 (flipped y = x)[360]
        	ro -= dro; //decrement to flip
            if(ro == -180.0){ //check for stop
               timer.stop();
               // add swap
               swap1 = P[1];
           	   P[1] = P[3];
           	   P[3] = swap1; 
               ro = 0.0; //reset to initial orientation
            }
        } 
    	if(mode == XYROTATION1){ // rotate 1 [90]
            psi += dpsi; //increment to spin on z axis
            if(psi == 90.0){ //check for stop
               timer.stop();
               // add swap     
               swap0 = P[0];
           	   P[0] = P[1];
           	   P[1] = P[2]; 
           	   P[2] = P[3];
           	   P[3] = swap0;
               psi = 0.0; //reset to initial orientation
            }
        } 
    	if(mode == XYROTATION2){ // rotate 2 [180]
            psi += dpsi; //increment to spin on z axis
            // Each quarter turn permutes P once, twice here and three times in XYROTATION3, while
            // psi keeps climbing to the final angle.
            if(psi == 90.0){ //check for rotated
            	// add swap     
                swap0 = P[0];
            	P[0] = P[1];
            	P[1] = P[2]; 
            	P[2] = P[3];
            	P[3] = swap0;
               }
            if(psi == 180.0){ //check for stop
                timer.stop();
                // add swap     
                swap0 = P[0];
             	P[0] = P[1];
             	P[1] = P[2]; 
             	P[2] = P[3];
             	P[3] = swap0;
                psi = 0.0; //reset to initial orientation
               }
        } 
    	if(mode == XYROTATION3){ // rotate 3 [270]
            psi += dpsi; //increment to spin on z axis
            if(psi == 90.0){ //check for rotated 1
            	swap0 = P[0];
            	P[0] = P[1];
            	P[1] = P[2]; 
            	P[2] = P[3];
            	P[3] = swap0;
               }
            if(psi == 180.0){ //check for rotated 2
                swap0 = P[0];
                P[0] = P[1];
                P[1] = P[2]; 
                P[2] = P[3];
                P[3] = swap0;
               }
            if(psi == 270.0){ //check for stop
                timer.stop();
                // add swap     
                swap0 = P[0];
            	P[0] = P[1];
            	P[1] = P[2]; 
            	P[2] = P[3];
            	P[3] = swap0;
                psi = 0.0; //reset to initial orientation
               }
        } 
    	if(mode == RESET){ //reset to initial orientation
        	P[0] = 0; //reset array
        	P[1] = 1;
        	P[2] = 2;
        	P[3] = 3;
            psi = 0.0; //reset rotation on z axis
            theta = 0.0; //reset rotation on y axis
            phi = 0.0; //reset rotation on x axis
            ro = 0.0; //reset rotation on y = x axis
            nu = 0.0; //reset rotation on y = -x axis
            }
    	
    	
        // Also runs on the tick that stopped the timer, so the final state color gets drawn.
        repaint(); //perform animation
      } 
    
    public void start() { 
    	if (DEBUG)
    		System.out.println("start(): isPainting " + isPainting); 
    	   if (isPainting) { 
    		   // don't restart in middle of an animation 
    		   return;
    	      }
    	   
    	   // RESET sets the identity state and repaints without starting the timer. Each animation
    	   // puts its own angle back to 0 on the tick it stops.
    	   if (mode == RESET){
    		   setState(IDENTITY);
    		   paintCounter = 0;     // reset paint counter
    	       repaint();   // repaint original position
    	       isPainting = false; 
    		   return;
    	   }
    		   
    	  
    	   isPainting = true;    // set flag
    	   paintCounter = 0;     // reset paint counter
    	   if (DEBUG) { 
    		   System.out.println("startCounter " + (++startCounter)); 
    	   }
    	   // Elements are reused between runs, so paintIndex must be rewound before the first tick
    	   // reads an intermediate.
    	   elements[mode2state[mode]].startPaint();
    	   if (!timer.isRunning())
    		   timer.start();
    }
    
    public void stop()
    { 
      // Halts ticking only. isPainting, paintCounter and the angles keep their values.
      if(timer.isRunning())
    	timer.stop();
    }

    @Override
    public void paintComponent(Graphics g) {
       super.paintComponent(g);
       if (DEBUG) {
    	   System.out.println("paintComponent(): isPainting " + isPainting);
    	   System.out.println("paintCounter " + paintCounter);
       }
       	   
       Graphics2D g2 = (Graphics2D) g;
       g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
       Graphics3d g3 = new Graphics3d( g2 );
       // 200,175 is the middle of the 400x350 preferred size set in main. At scale 30 the 8-unit
       // square spans 240 pixels.
       g3.setPixCenter( 200, 175 );
       g3.setPixScale( 30, 30 );
       g3.setEye( new double[]{0,0,20,1} );
       g3.setStroke( new BasicStroke(1.5f,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,2.0f) );
       // Each animation returns its own angle to 0 when it stops, and modes cannot change mid-run,
       // so between runs these rotations are all by 0.
       g3.rotateY(theta);   	// animation distance
       g3.rotateX(phi);   	    // animation distance
       g3.rotateZ(psi);   	    // animation distance
       // Both axes lie in the z = 0 plane: (-1,1,0) is the line y = -x used by nu, and (1,1,0) is
       // the line y = x used by ro.
       g3.rotate(new double[] {-1, 1, 0} , nu);// animation distance
       g3.rotate(new double[] {1, 1, 0} , ro);// animation distance
       
       
       // The color comes from the group state, not from P.
       g3.setColor( elements[state].color);
       g3.newpath();
       // INITIAL MIRROR ORIENTATION
       g3.moveto( -4, -4, 0 );
       g3.lineto( -4, 4, 0);
       g3.lineto( 4, 4, 0);
       g3.lineto( 4, -4, 0);
       g3.fill();
       g3.draw();
        
     }
    /**
     * Picks the color from the permutation in P. The checks run in order, so a later match
     * overrides an earlier one, and RESET overrides them all with the identity color. The colors
     * are those given to the elements in buildGroup.
     */
    private void setColorsErinsWay(Graphics3d g3)
    {
    	// color chosen from the current vertex permutation
         g3.setColor( new Color(0.2f, 0.0f, 1.0f)); // identity
         
         if (P[0] == 0 && P[1] == 1 && P[2] == 2 && P[3] == 3) {
         	 g3.setColor(new Color(0.2f, 0.0f, 1.0f)); // rotation 0
         	 }
         if (P[0] == 3 && P[1] == 2 && P[2] == 1 && P[3] == 0) {
          	 g3.setColor(new Color(0.8f, 0.8f, 0.0f)); // mirror 2
          	 }
         if (P[0] == 1 && P[1] == 0 && P[2] == 3 && P[3] == 2) {
          	 g3.setColor(new Color(1.0f, 0.4f, 0.0f)); // mirror 1
          	 }
         if (P[0] == 1 && P[1] == 2 && P[2] == 3 && P[3] == 0) {
         	g3.setColor(new Color(0.6f, 0.0f, 1.0f)); // rotation 1
         	}
         if (P[0] == 2 && P[1] == 3 && P[2] == 0 && P[3] == 1) {
         	 g3.setColor(new Color(0.6f, 0.0f, 0.6f)); // rotation 2 
         	}
         if (P[0] == 3 && P[1] == 0 && P[2] == 1 && P[3] == 2) {
         	 g3.setColor(new Color(1.0f, 0.2f, 0.4f)); // rotation 3
         	 }
         if (P[0] == 2 && P[1] == 1 && P[2] == 0 && P[3] == 3) {
          	 g3.setColor(new Color(0.2f, 0.8f, 0.2f)); // diagonal 1
          	 }
         if (P[0] == 0 && P[1] == 3 && P[2] == 2 && P[3] == 1) {
          	 g3.setColor(new Color(0.0f, 0.8f, 0.6f)); // diagonal 2
          	 }
         
         //hidden case for mode 7 (INITIAL MIRROR ORIENTATION)
         if (mode == RESET){ 
       	     g3.setColor(new Color(0.2f, 0.0f, 1.0f)); // identity
       	}
    }
    

	/**
	 * One square symmetry: its id, label and fill color, plus the elements applied to the state
	 * while it animates, one per 15-tick step.
	 */
	private class GroupElement {  // element static data	
		protected int elementId;
        protected String name;               // name of group element
        protected Color color;               // color of colored square
        protected int[] intermediates;       // intermediate transformations
        private int paintIndex;              // index of next intermediate transformation

         
      /* Create a new group element with an id, name, color, and 
       * array of intermediate transformations. */ 
	   public GroupElement(int id, String name, Color color, int[] intermediates)
	   { 
	      this.elementId = id;     // set the element instance data
	      this.name = name;
	      this.color = color;
	      this.intermediates = intermediates;
	      this.paintIndex = 0;
	   }
	   
	  /* Initialize the painting process by resetting the paintIndex to zero,
	   * the first intermediate transformation. */
	   public void startPaint()
	   { paintIndex = 0;
	   }
	   
	  /* Test is still painting:  any transformations remaining? */
	   public boolean isPainting()
	   { return paintIndex < intermediates.length;
	   }
	   
	  /* What is the next state, given a current state and intermediate or final
	   * transformation. */
	   public int nextState(int state)
	   { int nextState = groupTable[intermediates[paintIndex]][state];
	     // Callers must test isPainting first, because one more call after the last intermediate
	     // would index past the array.
	     paintIndex++;
	     return nextState;
	   }

	} // end GroupElement inner class
	
	public static void main(String[] args)
	{ // create panel object for RotateSquare drawing
	 // Kept in a static field so the anonymous listeners below can reach it from static main.
	 rotate = new RotateSquare();
	 rotate.setPreferredSize(new Dimension(400, 350));

     // create mode buttons intended for JPanel	
	 final JButton mirror1 = new JButton("Mirror 1");
	 // Each button color matches its element in buildGroup, which is the color the square takes
	 // when that element is applied from the identity.
	 mirror1.setBackground(new Color(1.0f, 0.4f, 0.0f));
	 
	 final JButton mirror2 = new JButton("Mirror 2");
	 mirror2.setBackground(new Color(0.8f, 0.8f, 0.0f));
	 
	 final JButton rotation1 = new JButton("Rotation 1");
	 rotation1.setBackground(new Color(0.6f, 0.0f, 1.0f));
	 
	 final JButton rotation2 = new JButton("Rotation 2");
	 rotation2.setBackground(new Color(0.6f, 0.0f, 0.6f));
	 
	 final JButton rotation3 = new JButton("Rotation 3");
	 rotation3.setBackground(new Color(1.0f, 0.2f, 0.4f));
	 
	 final JButton rotation0 = new JButton("Rotation 0");
	 rotation0.setBackground(new Color(0.2f, 0.0f, 1.0f));
	 
	 final JButton diagonal1 = new JButton("Diagonal 1");
	 diagonal1.setBackground(new Color(0.2f, 0.8f, 0.2f));
	 
	 final JButton diagonal2 = new JButton("Diagonal 2");
	 diagonal2.setBackground(new Color(0.0f, 0.8f, 0.6f));
	 
	 final JButton reset = new JButton("Reset");
	 
	 
     // add listeners to each button     
	 mirror1.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.HORIZONTAL);  // mirror 1 
		rotate.start();      // start the rotation
       }
     });
	 
     // add listeners to each button     
	 mirror2.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.VERTICAL);  // mirror 2 
		rotate.start();      // start the rotation
       }
     });
	 
	// add listeners to each button
	 rotation1.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.XYROTATION1);  // rotate 1 
		rotate.start();      // start the rotation
       }
     });
	 
   	// add listeners to each button
	 rotation2.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.XYROTATION2);  // rotate 2 
		rotate.start();      // start the rotation
       }
     });
	 
  	// add listeners to each button
	 rotation3.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.XYROTATION3);  // rotate 3 
		rotate.start();      // start the rotation
       }
     });
	 
	 
   	// add listeners to each button
	 diagonal1.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.DIAGONAL1);  // diagonal 1 
		rotate.start();      // start the rotation
       }
     });
	 
	// add listeners to each button
	 diagonal2.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.DIAGONAL2);  // diagonal 2 
		rotate.start();      // start the rotation
       }
     });
     
	// add listeners to each button
	 reset.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e)
       {
     	rotate.setMode(RotateSquare.RESET);  // inital position 
		rotate.start();      // start the rotation
       }
     });
     
	 
	 // define 2x4 grid panel to neatly add buttons      
	 JPanel pane1 = new JPanel();
	 // Two rows of four, with rotations on top and reflections below. Reset sits beside the grid.
	 pane1.setLayout(new GridLayout(2,4));
	 //add buttons to grid
	 pane1.add(rotation0);
	 pane1.add(rotation1);
	 pane1.add(rotation2);
	 pane1.add(rotation3);
	 pane1.add(mirror1);
	 pane1.add(mirror2);
	 pane1.add(diagonal1);
	 pane1.add(diagonal2);
	 // add grid to new panel
	 JPanel pane2 = new JPanel();
	 pane2.add(pane1); //add grid of mode buttons
	 pane2.add(reset);
	 // add panel to frame
     JFrame window = new JFrame("Symmetries of the Square");
     window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     window.getContentPane().add(rotate,BorderLayout.CENTER);
     window.getContentPane().add(pane2,BorderLayout.SOUTH);
     window.pack();
     window.setVisible(true);
	}



}
