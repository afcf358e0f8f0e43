/*
 * Runs a tile-placing game inside a fixed-size window whose content pane is a Paint object, which
 * holds the board, score, discard counter, current item and pointer position. Start shows the
 * window and then loops forever. On each pass it sends the latest pointer position and click
 * either to the menu hit-tests or, once pic.game is set, to the in-game hit-tests followed by
 * Update, and then repaints. The mouse callbacks run on the event thread and only record the
 * shifted pointer position, whether the pointer is inside the window, and a volatile click flag.
 * The loop consumes that flag, and each handler clears it once the click is acted on or dropped. A
 * board click becomes a cell index, is checked against neighbouring pieces, is placed for points,
 * and may clear one full column or row.
 */
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Frame implements MouseListener, MouseMotionListener
{

    /**
     * The frame's title comes from this string; the game's own visuals are drawn by pic.
     */
    JFrame mainFrame = new JFrame("Alchemy");
    /**
     * Shared game state: every handler below reads and writes its fields directly, and it is also
     * the content pane that gets repainted.
     */
    Paint pic = new Paint();
    /**
     * Pixel offsets of the last board click from the grid's top-left, written by
     * MousePositionOnArray; CheckForRow and RestartGame use loop variables of the same names
     * instead.
     */
    int x=0,y=0;
    final int WIDTH=500;
    final int HEIGHT=400;
    /**
     * Volatile because mouseClicked sets it on the event thread while Start's loop reads and
     * clears it on another.
     */
    volatile boolean mouseClicked=false;

    /**
     * False means Update must draw a new item; it starts false so the first game pass draws one,
     * and placements and discards set it back to false.
     */
    boolean randomlySelectedAlready=false;

    /**
     * A new ARGB image starts with every pixel fully transparent, so the cursor built from it is
     * invisible over the frame.
     */
    BufferedImage cursorImg = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);


    Cursor blankCursor = Toolkit.getDefaultToolkit().createCustomCursor(cursorImg, new Point(0, 0), "blank cursor");

    /**
     * Blocks forever on the calling thread; it returns only when the process exits through
     * System.exit or the window's close operation.
     */
    public void Start()
    {
        // The relative path is resolved against the process's working directory.
        Image icon = new ImageIcon("res/Icon.png").getImage();

        mainFrame.setSize(WIDTH, HEIGHT);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mainFrame.setResizable(false);
        // Passing null centres the window on the screen.
        mainFrame.setLocationRelativeTo(null);
        mainFrame.setContentPane(pic);
        mainFrame.addMouseListener(this);
        mainFrame.addMouseMotionListener(this);
        mainFrame.setIconImage(icon);

        mainFrame.setCursor(blankCursor);
        mainFrame.setVisible(true);

        // Each pass handles the current pointer and click state once, so a click is acted on by
        // whichever pass first sees the flag.
        while(true)
        {
            if(pic.game)
            {
                MouseOptions();
                // Update runs after MouseOptions, so a piece placed or discarded in this pass gets
                // its replacement item before the repaint.
                Update();
            }
            else
            {
                MouseOptionsOnMenu();
            }
            pic.repaint();
        }

    }

    /**
     * 21 * random + 1 lies in [1, 22), and truncation gives 1 to 21 inclusive: a random value of
     * 0.5 gives 11.5, so item 11. The item is kept until a placement or discard clears the flag.
     */
    private void Update()
    {
        if(!randomlySelectedAlready)
        {
            pic.item = (int)(21 * Math.random() + 1);
            randomlySelectedAlready = true;
        }
    }

    /**
     * The board is indexed [row][column] with 8 rows and 9 columns. Columns are scanned first, and
     * rows only when no full column was found. At most one line is cleared per call, so only one
     * of the two flags below can end up true. If a column and a row fill at once, only the column
     * is cleared now.
     */
    private void CheckForRow()
    {
        boolean foundRow = false;
        int foundX=0,foundY=0;
        boolean foundRowOnX=false;
        boolean foundRowOnY=false;


        for(int x=0; x<9 && !foundRow; x++)
        {
            boolean lineFull=true;

            // The inner scan stops at the first empty cell, so a line counts only if all its cells
            // are non-zero.
            for ( int y=0; y<8 && lineFull; y++)
            {
                if(pic.board[y][x]==0)lineFull=false;
            }

            if(lineFull)
            {
                foundRowOnX=true;
                foundX=x;
                foundRow=true;
            }
        }
        for(int y=0; y<8 && !foundRow; y++)
        {
            boolean lineFull=true;

            for ( int x=0; x<9 && lineFull; x++)
            {
                if(pic.board[y][x]==0)lineFull=false;
            }

            if(lineFull)
            {
                foundRowOnY=true;
                foundY=y;
                foundRow=true;
            }
        }

        if(foundRow)
        {
            if(foundRowOnX)
            {
                for(int y=0; y<8; y++)
                {
                    // Cleared cells are emptied for play and marked in wonBoard.
                    pic.board[y][foundX]=0;
                    pic.wonBoard[y][foundX]=1;
                }

                pic.score+=50;
            }

            if(foundRowOnY)
            {
                for (int x=0; x<9; x++)
                {
                    pic.wonBoard[foundY][x]=1;
                    pic.board[foundY][x]=0;
                }

                pic.score+=50;
            }
        }
    }

    /**
     * Empties both grids and resets score, discard counter and scoreX. The current item and
     * randomlySelectedAlready are left as they are, so the item in hand carries over into the new
     * game.
     */
    private void RestartGame()
    {
        for (int y=0;y<pic.board.length;y++)
        {
            for(int x=0;x<pic.board[y].length;x++)
            {
                if(pic.board[y][x]!=0)pic.board[y][x]=0;
            }
        }

        for (int y=0;y<pic.board.length;y++)
        {
            for(int x=0;x<pic.board[y].length;x++)
            {
                if(pic.wonBoard[y][x]!=0)pic.wonBoard[y][x]=0;
            }
        }

        // The single starting piece gives the adjacency rule in MousePositionOnArray something to
        // touch; on an all-empty board every click would be rejected.
        pic.board[4][4]=21;

        pic.discardTimer=0;
        pic.score=0;
        mouseClicked=false;
        pic.scoreX=55;


    }

    /**
     * Turns a pending click into a grid cell and places pic.item there if the placement rules
     * allow it. The click flag is cleared on every path, whether or not anything is placed.
     */
    private void MousePositionOnArray()
    {
        if(mouseClicked)
        {
            int xA=0;
            int yA=0;

            this.x = pic.mX;
            this.y = pic.mY;
            // Cells are 43 px wide and 41 px tall from the grid origin at (113, 32). For example,
            // mX=200, mY=100 gives offsets (87, 68), so column 2 and row 1.
            x-=113;
            y-=32;
            // MouseOptions hands on only clicks inside the grid, so x and y are positive here.
            xA=x/43;
            yA=y/41;

            // Item 21 skips the shape and colour checks in the else branch and only needs an
            // occupied neighbour.
            if(pic.item!=21)
            {
                boolean canPlace=true;

                // a piece may only be placed next to at least one occupied cell
                if((yA+1)<=7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                // The eight checks from here repeat the first one for the bottom, top, right and
                // left edges and the four corners, testing only neighbours that exist. Together
                // the nine cover every cell position.
                if((yA+1)>7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)>=0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)<0 && (xA+1)<=8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA][xA+1]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)>=0 && (xA+1)>8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)<0 && pic.board[yA+1][xA]==0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)<0 && (xA+1)<=8 && (xA-1)<0 && pic.board[yA+1][xA]==0 && pic.board[yA][xA+1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)>7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)<0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)<0 && (xA+1)>8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)>7 && (yA-1)>=0 && (xA+1)>8 && (xA-1)>=0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }



                //DOWN
                if(canPlace && (yA+1)<=7)
                {
                    // Empty neighbours and neighbours holding 21 are ignored. Any other neighbour
                    // must share a shape or a colour with the item, and one neighbour failing both
                    // rejects the placement.
                    if(pic.board[yA+1][xA]!=0 && pic.board[yA+1][xA]!=21)
                    {
                        boolean shapeMatches=true;
                        boolean colorMatches=true;

                        if(!pic.sameShape(pic.item,pic.board[yA+1][xA]))
                        {
                            shapeMatches=false;
                        }
                        if(!pic.SameColor(pic.item,pic.board[yA+1][xA]))
                        {
                            colorMatches=false;
                        }


                        if(!colorMatches && !shapeMatches)
                        {
                            canPlace=false;
                        }
                    }


                }

                //UP
                if(canPlace && (yA-1)>=0)
                {
                    if(pic.board[yA-1][xA]!=0 && pic.board[yA-1][xA]!=21)
                    {
                        boolean shapeMatches=true;
                        boolean colorMatches=true;

                        if(!pic.sameShape(pic.item,pic.board[yA-1][xA]))
                        {
                            shapeMatches=false;
                        }
                        if(!pic.SameColor(pic.item,pic.board[yA-1][xA]))
                        {
                            colorMatches=false;
                        }


                        if(!colorMatches && !shapeMatches)
                        {
                            canPlace=false;
                        }
                    }


                }

                //RIGHT
                if(canPlace && (xA+1)<=8)
                {
                    if(pic.board[yA][xA+1]!=0 && pic.board[yA][xA+1]!=21)
                    {
                        boolean shapeMatches=true;
                        boolean colorMatches=true;

                        if(!pic.sameShape(pic.item,pic.board[yA][xA+1]))
                        {
                            shapeMatches=false;
                        }
                        if(!pic.SameColor(pic.item,pic.board[yA][xA+1]))
                        {
                            colorMatches=false;
                        }


                        if(!colorMatches && !shapeMatches)
                        {
                            canPlace=false;
                        }
                    }


                }

                //LEFT
                if(canPlace && (xA-1)>=0)
                {
                    if(pic.board[yA][xA-1]!=0 && pic.board[yA][xA-1]!=21)
                    {
                        boolean shapeMatches=true;
                        boolean colorMatches=true;

                        if(!pic.sameShape(pic.item,pic.board[yA][xA-1]))
                        {
                            shapeMatches=false;
                        }
                        if(!pic.SameColor(pic.item,pic.board[yA][xA-1]))
                        {
                            colorMatches=false;
                        }


                        if(!colorMatches && !shapeMatches)
                        {
                            canPlace=false;
                        }
                    }


                }



                if(canPlace)
                {
                    // Clicking an occupied cell places nothing, but the click is still consumed
                    // below.
                    if(yA>=0 && xA>=0 && pic.board[yA][xA]==0)
                    {
                        pic.board[yA][xA] = pic.item;
                        // Lets Update draw the next item in this same loop pass.
                        randomlySelectedAlready=false;
                        pic.score+=5;
                        // Runs after the piece is stored so the new piece can complete a line; a
                        // cleared line adds 50 on top of the 5.
                        CheckForRow();

                        // Each placement gives back one discard, never dropping the counter below
                        // zero.
                        if(pic.discardTimer>0) pic.discardTimer--;
                    }
                    mouseClicked = false;


                }

                mouseClicked=false;
            }
            else
            {
                // Same neighbour rule as above for item 21, but with no shape or colour matching.
                boolean canPlace=true;

                if((yA+1)<=7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)>7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)>=0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)<0 && (xA+1)<=8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA][xA+1]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)>=0 && (xA+1)>8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)<0 && pic.board[yA+1][xA]==0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)<0 && (xA+1)<=8 && (xA-1)<0 && pic.board[yA+1][xA]==0 && pic.board[yA][xA+1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)>7 && (yA-1)>=0 && (xA+1)<=8 && (xA-1)<0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA+1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)<=7 && (yA-1)<0 && (xA+1)>8 && (xA-1)>=0 && pic.board[yA+1][xA]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }
                if((yA+1)>7 && (yA-1)>=0 && (xA+1)>8 && (xA-1)>=0 && pic.board[yA-1][xA]==0 && pic.board[yA][xA-1]==0)
                {
                    canPlace=false;
                }

                if(canPlace)
                {
                    // As above, an occupied cell takes no piece, and the click is dropped either
                    // way.
                    if(yA>=0 && xA>=0 && pic.board[yA][xA]==0)
                    {
                        pic.board[yA][xA] = pic.item;
                        randomlySelectedAlready=false;
                        pic.score+=5;
                        CheckForRow();

                        if(pic.discardTimer>0) pic.discardTimer--;
                    }
                    mouseClicked = false;

                }
                mouseClicked=false;
            }


        }
    }

    /**
     * Hovering sets exactly one of the three menu highlight flags, or none outside the buttons. A
     * click on Enter starts the game, and a click on Exit ends the process.
     */
    private void MouseOptionsOnMenu()
    {
        if (pic.mX > 170 && pic.mX < 336 && pic.mY > 109 && pic.mY < 151)
        {
            pic.onEnter=true;
            pic.onAbout=false;
            pic.onExit=false;

            // Clearing the flag keeps this click from also reaching MouseOptions on the next pass,
            // where the same point might fall on the board.
            if(mouseClicked)
            {
                pic.game=true;
                mouseClicked=false;
            }
        }
        else if (pic.mX > 180 && pic.mX < 338 && pic.mY > 182 && pic.mY < 224)
        {
            pic.onEnter=false;
            pic.onAbout=true;
            pic.onExit=false;
            // About has no click action: its click is dropped like one outside every button.
            mouseClicked=false;

        }
        else if (pic.mX > 170 && pic.mX < 332 && pic.mY > 258 && pic.mY < 300)
        {
            pic.onEnter=false;
            pic.onAbout=false;
            pic.onExit=true;

            if(mouseClicked)
            {
                System.exit(0);
            }
        }
        else
        {
            pic.onEnter=false;
            pic.onAbout=false;
            pic.onExit=false;
            mouseClicked=false;
        }
    }

    /**
     * Hit-tests the in-game pointer: first the board, then the Restart, discard and Exit buttons
     * on the left. A click anywhere else, or any click while the pointer is outside the window, is
     * dropped.
     */
    private void MouseOptions()
    {
        if(pic.mouseInGame)
        {
            // The board spans right of x=113 from the grid's top at y=32 to its bottom at y=360
            // (32 + 8 x 41); it is tested before the buttons on the left, and a click above or
            // below it is dropped.
            if (pic.mX > 113 && pic.mY > 32 && pic.mY < 360)
            {
                MousePositionOnArray();

            }
            //RESTART
            else if (pic.mX > 23 && pic.mX < 77 && pic.mY > 85 && pic.mY < 99)
            {
                // While the pointer is over a button the flag is false; hovering over the board
                // leaves it unchanged.
                pic.mouseNotOnButtons=false;

                if (mouseClicked)
                {
                    // RestartGame clears the click flag itself.
                    RestartGame();
                }
            }
            else if((pic.mX > 23 && pic.mX < 77 && pic.mY > 208 && pic.mY < 223) || (pic.mX > 28 && pic.mX < 75 && pic.mY > 248 && pic.mY < 309))
            {
                pic.mouseNotOnButtons=false;

                if (mouseClicked)
                {
                    // The counter allows three discards with no placement in between. With the
                    // counter at 2, a click raises it to 3, and the next discard click prints the
                    // message and ends the process.
                    if(pic.discardTimer<3)
                    {
                        // Makes Update replace the discarded item in this same loop pass.
                        randomlySelectedAlready=false;
                        pic.discardTimer++;
                        pic.repaint();
                        mouseClicked=false;
                    }
                    else
                    {
                        System.out.println("YOU LOST!");
                        System.exit(0);
                    }
                }
            }
            //EXIT
            else if (pic.mX > 24 && pic.mX < 75 && pic.mY > 335 && pic.mY < 351)
            {
                pic.mouseNotOnButtons=false;

                if (mouseClicked)
                {
                    System.exit(0);
                }
            }
            else
            {
                pic.mouseNotOnButtons=true;
                mouseClicked=false;
            }
        }
        else
        {
            // The flag is set only while the pointer is inside the window.
            mouseClicked=false;
        }
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        // The listeners are on the JFrame, so the event position is shifted 8 px left and 30 px up
        // before storing. Every hit-test rectangle in this class uses these shifted values.
        pic.mX = e.getX() - 8;
        pic.mY = e.getY() - 30;
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        pic.mX = e.getX() - 8;
        pic.mY = e.getY() - 30;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Only records the click. Start's loop decides what it does and clears the flag.
        mouseClicked=true;
    }

    /**
     * Press and release are ignored; only a full click, which AWT reports after both, counts.
     */
    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        // Also records the position, so hit-tests see fresh coordinates before any motion event
        // arrives.
        pic.mouseInGame=true;
        pic.mX = e.getX() - 8;
        pic.mY = e.getY() - 30;
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        // mX and mY keep their last values, but MouseOptions ignores them and drops clicks while
        // this is false.
        pic.mouseInGame=false;
    }
}
