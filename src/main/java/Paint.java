/*
 * Draws either the main menu or the game screen, chosen by the game flag, from fields that other
 * code sets before each repaint. The game screen layers a background picked by discardTimer, the
 * score, an 8-row by 9-column grid of piece images with highlights from wonBoard, and the held
 * item at the mouse. The menu draws a background and three buttons, each in a normal or "-On"
 * image depending on its hover flag. Both screens finish with a cursor image at (mX, mY).
 * SameColor and sameShape sort piece codes 1 to 20 into colour and shape groups.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

// The Paint class responsible for completly rendering every aspect of the application
public class Paint extends JPanel {
	
//Int and Boolean statements as well as the 2D board arrays
	int mX = 0, mY = 0, discardTimer = 0, score = 0, scoreX = 55;
	
	/**
	 * mouseInGame and mouseNotOnButtons must both be true for the held item to be drawn, game
	 * picks which screen is painted, and the three on* flags pick each menu button's image.
	 */
	boolean mouseInGame = false, mouseNotOnButtons = true, game = false, onEnter = false,onAbout = false, onExit = false;
	
	/**
	 * Code of the piece that follows the mouse, using the same codes as board; 0 or any value
	 * above 21 draws nothing.
	 */
	int item = 0;
	
	/**
	 * Indexed [y][x] as 8 rows of 9 columns: 0 is empty, 1 to 20 are pieces and 21 is the white
	 * square, which starts at row 4, column 4.
	 */
	int board[][] = 
		{{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,21,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0}};
		
	/**
	 * Only cells equal to 1 are read, each drawing a highlight under that cell's piece; the 21
	 * here draws nothing.
	 */
	int wonBoard[][] = 
		{{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,21,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0},
		{0,0,0,0,0,0,0,0,0}};
	
//This method is the one responsible for painting the actual board
	public void paintComponent(Graphics g) {
			
		if (game){
			
			// Only values 0 to 3 pick a background image; any other discardTimer value draws none.
			if (discardTimer == 0){
				g.drawImage(ImportImage("BG"), 0, 0, null);
			}
			if (discardTimer == 1){
				g.drawImage(ImportImage("BG2"), 0, 0, null);
			}
			if (discardTimer == 2){
				g.drawImage(ImportImage("BG3"), 0, 0, null);
			}
			if (discardTimer == 3){
				g.drawImage(ImportImage("BG4"), 0, 0, null);
			}
			// The score's x shifts left as digits are added; for a score of 150 both tests pass
			// and scoreX ends at 47. Nothing here sets it back to 55 if the score drops.
			if (score >= 10){
				scoreX = 51;
			}
			if (score >= 100){
				scoreX = 47;
			}
			
			g.setColor(Color.white);
			// Drawn at baseline y 53, in the white set just above.
			g.drawString(score + "", scoreX, 53);
			
			// Both arrays are walked with board's dimensions, so wonBoard must be at least as
			// large as board in each row.
			for (int y = 0; y < board.length; y++)
			{
				for (int x = 0; x < board[y].length; x++)
				{
					// The highlight is drawn before the piece so the piece lands on top of it.
					if (wonBoard[y][x] == 1){
						// Cell (x, y) has its top-left corner at (120 + 41x, 36 + 40y) and is
						// scaled to 41 by 37; the centre cell (4, 4) lands at (284, 196).
						g.drawImage(ImportImage("WonRow"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 1)
					{	
						g.drawImage(ImportImage("IBlue"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 2)
					{	
						g.drawImage(ImportImage("UBlue"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 3)
					{	
						g.drawImage(ImportImage("TBlue"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 4)
					{	
						g.drawImage(ImportImage("MBlue"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 5)
					{	
						g.drawImage(ImportImage("IGreen"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 6)
					{	
						g.drawImage(ImportImage("TGreen"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 7)
					{	
						g.drawImage(ImportImage("UGreen"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 8)
					{	
						g.drawImage(ImportImage("MGreen"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 9)
					{	
						g.drawImage(ImportImage("IPurple"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 10)
					{	
						g.drawImage(ImportImage("TPurple"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 11)
					{	
						g.drawImage(ImportImage("UPurple"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 12)
					{	
						g.drawImage(ImportImage("MPurple"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 13)
					{	
						g.drawImage(ImportImage("IRed"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 14)
					{	
						g.drawImage(ImportImage("TRed"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 15)
					{	
						g.drawImage(ImportImage("URed"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 16)
					{	
						g.drawImage(ImportImage("MRed"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 17)
					{	
						g.drawImage(ImportImage("IYellow"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 18)
					{	
						g.drawImage(ImportImage("TYellow"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 19)
					{	
						g.drawImage(ImportImage("UYellow"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 20)
					{	
						g.drawImage(ImportImage("MYellow"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
					if(board[y][x] == 21)
					{	
						g.drawImage(ImportImage("Square"), (120+(x*41)), (36+(y*40)), 41, 37, null);
					}
				}
			}
			// Unlike the grid, the held item is drawn at its natural size with its top-left corner
			// on the mouse.
			if (mouseInGame && mouseNotOnButtons){
				if (item == 1){
					g.drawImage(ImportImage("IBlue"), mX, mY, null);
				}
				if (item == 2){
					g.drawImage(ImportImage("UBlue"), mX, mY, null);
				}
				if (item == 3){
					g.drawImage(ImportImage("TBlue"), mX, mY, null);
				}
				if (item == 4){
					g.drawImage(ImportImage("MBlue"), mX, mY, null);
				}
				if (item == 5){
					g.drawImage(ImportImage("IGreen"), mX, mY, null);
				}
				if (item == 6){
					g.drawImage(ImportImage("TGreen"), mX, mY, null);
				}
				if (item == 7){
					g.drawImage(ImportImage("UGreen"), mX, mY, null);
				}
				if (item == 8){
					g.drawImage(ImportImage("MGreen"), mX, mY, null);
				}
				if (item == 9){
					g.drawImage(ImportImage("IPurple"), mX, mY, null);
				}
				if (item == 10){
					g.drawImage(ImportImage("TPurple"), mX, mY, null);
				}
				if (item == 11){
					g.drawImage(ImportImage("UPurple"), mX, mY, null);
				}
				if (item == 12){
					g.drawImage(ImportImage("MPurple"), mX, mY, null);
				}
				if (item == 13){
					g.drawImage(ImportImage("IRed"), mX, mY, null);
				}
				if (item == 14){
					g.drawImage(ImportImage("TRed"), mX, mY, null);
				}
				if (item == 15){
					g.drawImage(ImportImage("URed"), mX, mY, null);
				}
				if (item == 16){
					g.drawImage(ImportImage("MRed"), mX, mY, null);
				}
				if (item == 17){
					g.drawImage(ImportImage("IYellow"), mX, mY, null);
				}
				if (item == 18){
					g.drawImage(ImportImage("TYellow"), mX, mY, null);
				}
				if (item == 19){
					g.drawImage(ImportImage("UYellow"), mX, mY, null);
				}
				if (item == 20){
					g.drawImage(ImportImage("MYellow"), mX, mY, null);
				}
				if (item == 21){
					g.drawImage(ImportImage("Square"), mX, mY, null);
				}
			}
			//End game
	}else{//Main Menu
		
		g.drawImage(ImportImage("Menu-BG"), 0, 0, null);
		
		// Each button's two tests are opposites, so exactly one of its two images is drawn.
		if(!onEnter){
			g.drawImage(ImportImage("Enter"), 45, 100, null);
		}
		if (!onAbout){
			g.drawImage(ImportImage("About"), 42, 175, null);
		}
		if (!onExit){
			g.drawImage(ImportImage("Exit"), 42, 250, null);
		}
		if(onEnter){
			g.drawImage(ImportImage("Enter-On"), 45, 100, null);
		}
		if (onAbout){
			g.drawImage(ImportImage("About-On"), 42, 175, null);
		}
		if (onExit){
			g.drawImage(ImportImage("Exit-On"), 42, 250, null);
		}

	}
		// Drawn last in both modes so the cursor sits above everything else.
		g.drawImage(ImportImage("Cursor"), mX, mY, null);
	}
	//Method which imports the images from the resource folder
		public Image ImportImage (String nameOfImage){
			// The path is relative to the working directory, and a new ImageIcon is built on every
			// call instead of being kept in a field.
			return new ImageIcon("res/" + nameOfImage + ".png").getImage();
		}
	//Methods which detects if the items are the same color or shape	
		public Boolean SameColor (int placer, int UnknownColor){
			// Colour blocks are 1-4, 5-8, 9-12, 13-16 and 17-20; SameColor(6, 8) is true and
			// SameColor(3, 6) is false. Codes 0 and 21 fall in no block, so they always give
			// false.
			Boolean color = false;
			
			if (placer > 0 && placer < 5){
				if(UnknownColor > 0 && UnknownColor < 5){
					color = true;
				}
			}
			if (placer > 4 && placer < 9){
				if(UnknownColor > 4 && UnknownColor < 9){
					color = true;
				}
			}
			if (placer > 8 && placer < 13){
				if(UnknownColor > 8 && UnknownColor < 13){
					color = true;
				}
			}
			if (placer > 12 && placer < 17){
				if(UnknownColor > 12 && UnknownColor < 17){
					color = true;
				}
			}
			if (placer > 16 && placer < 21){
				if(UnknownColor > 16 && UnknownColor < 21){
					color = true;
				}
			}
			return color;
		}
		public Boolean sameShape (int placer, int Unknownshape){
			Boolean answer = false;
			// Shape groups do not follow the same position within each colour block: 6 is grouped
			// with 3 and 7 with 2, so sameShape(6, 3) is true and sameShape(6, 7) is false.
			if (placer == 1 || placer == 5 || placer == 9 || placer == 13 || placer == 17){
				if (Unknownshape == 1 || Unknownshape == 5 || Unknownshape == 9 || Unknownshape == 13 || Unknownshape == 17){
					answer = true;
				}
			}
			else if (placer == 2 || placer == 7 || placer == 11 || placer == 15 || placer == 19){
				if (Unknownshape == 2 || Unknownshape == 7 || Unknownshape == 11 || Unknownshape == 15 || Unknownshape == 19){
					answer = true;
				}
			}
			else if (placer == 3 || placer == 6 || placer == 10 || placer == 14 || placer == 18){
				if (Unknownshape == 3 || Unknownshape == 6 || Unknownshape == 10 || Unknownshape == 14 || Unknownshape == 18){
					answer = true;
				}
			}
			else if (placer == 4 || placer == 8 || placer == 12 || placer == 16 || placer == 20){
				if (Unknownshape == 4 || Unknownshape == 8 || Unknownshape == 12 || Unknownshape == 16 || Unknownshape == 20){
					answer = true;
				}
			}
			// Codes 0 and 21 match no group, so any call with them returns false.
			return answer;
		}
}
//Blocks and Dots
//White = 21
//Blue = 1-4
//Green = 5-8
//Purple = 9-12
//Red = 13-16
//Yellow = 17-20
//Square = 1,5,9,13,17
//Upside-down T = 2,7,11,15,19
//T = 3,6,10,14,18
//Z = 4,8,12,16,20
