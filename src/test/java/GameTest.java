/*
 * Runs the in-process game loop from LoopTest, started and entered once for the class. Because
 * frame and pic are static and shared, every test first clicks restart at (50, 92). Tests set
 * pic.item or board cells directly, then click cells and check board, wonBoard, score and
 * discardTimer. The scores show 5 points per accepted placement and 50 per cleared line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest extends LoopTest
{
    static Paint pic;

    @BeforeClass
    public static void startGame() throws Exception
    {
        start();
        pic = frame.pic;
        click(250, 130);
    }

    @Before
    public void restart() throws Exception
    {
        click(50, 92);
    }

    /** Holds the given piece and clicks the middle of the cell. */
    static void place(int item, int row, int column) throws Exception
    {
        pic.item = item;
        // Cells are 43 wide and 41 tall from (113, 32). For example, row 4 and column 5 is clicked
        // at (348, 216).
        click(113 + 43 * column + 20, 32 + 41 * row + 20);
    }

    static void discard() throws Exception
    {
        click(50, 215);
    }

    @Test
    public void placesOnlyNextToMatchingNeighbours() throws Exception
    {
        // The empty-looking board refuses (0, 0). After restart a white square sits at (4, 4), so
        // (4, 5) beside it is accepted.
        place(1, 0, 0);
        assertEquals(0, pic.board[0][0]);
        place(1, 4, 5);
        assertEquals(1, pic.board[4][5]);
        // A green T shares neither shape nor colour with the blue I.
        place(6, 4, 6);
        assertEquals(0, pic.board[4][6]);
        place(5, 4, 6);
        assertEquals(5, pic.board[4][6]);
        place(2, 3, 5);
        assertEquals(2, pic.board[3][5]);
        // A green M matches the green I below it, but not the blue U on its left.
        place(8, 3, 6);
        assertEquals(0, pic.board[3][6]);
        // The cell is already taken, so it keeps 1 and the score stays at three placements times
        // 5.
        place(2, 4, 5);
        assertEquals(1, pic.board[4][5]);
        assertEquals(15, pic.score);
        // One discard raises the timer to 1. A placement at (5, 4), below the white square, sets
        // it back to 0.
        discard();
        assertEquals(1, pic.discardTimer);
        place(17, 5, 4);
        assertEquals(0, pic.discardTimer);
    }

    @Test
    public void whiteSquareNeedsOnlyToTouch() throws Exception
    {
        place(21, 0, 0);
        assertEquals(0, pic.board[0][0]);
        // 13 is accepted next to the white square at (4, 4), and then 21 only needs to touch it.
        // Two placements give 10.
        place(13, 4, 3);
        place(21, 4, 2);
        assertEquals(21, pic.board[4][2]);
        assertEquals(10, pic.score);
    }

    @Test
    public void clearsAFullColumnThenAFullRow() throws Exception
    {
        for (int y = 0; y < 7; y++)
        {
            pic.board[y][0] = 21;
        }
        // Rows 0 to 6 are filled directly, so this placement completes all 8 rows of column 0: 5
        // plus 50 for the line.
        place(21, 7, 0);
        for (int y = 0; y < 8; y++)
        {
            assertEquals(0, pic.board[y][0]);
            assertEquals(1, pic.wonBoard[y][0]);
        }
        assertEquals(55, pic.score);
        for (int x = 0; x < 8; x++)
        {
            pic.board[2][x] = 21;
        }
        // The row needs all 9 columns. A second 55 makes 110.
        place(21, 2, 8);
        for (int x = 0; x < 9; x++)
        {
            assertEquals(0, pic.board[2][x]);
            assertEquals(1, pic.wonBoard[2][x]);
        }
        assertEquals(110, pic.score);
    }

    @Test
    public void discardDrawsNewPieceOnADarkerBackground() throws Exception
    {
        String[] backgrounds = {"BG", "BG2", "BG3", "BG4"};
        for (int n = 1; n <= 3; n++)
        {
            // Zeroing item first proves the discard drew a fresh piece. Only three discards are
            // made because the fourth loses.
            pic.item = 0;
            discard();
            assertEquals(n, pic.discardTimer);
            assertTrue(pic.item >= 1 && pic.item <= 21);
            BufferedImage shot = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
            // Paints off-screen at the panel's 500 by 400 size and compares with the background
            // for n discards.
            pic.paintComponent(shot.getGraphics());
            assertEquals(ImageIO.read(new File("res/" + backgrounds[n] + ".png")).getRGB(300, 10), shot.getRGB(300, 10));
        }
    }

    @Test
    public void restartEmptiesTheBoardAndResets() throws Exception
    {
        place(21, 4, 5);
        discard();
        pic.wonBoard[0][0] = 1;
        click(50, 92);
        for (int y = 0; y < 8; y++)
        {
            for (int x = 0; x < 9; x++)
            {
                // Restart leaves only the white square at (4, 4).
                assertEquals(y == 4 && x == 4 ? 21 : 0, pic.board[y][x]);
                assertEquals(0, pic.wonBoard[y][x]);
            }
        }
        assertEquals(0, pic.score);
        assertEquals(0, pic.discardTimer);
    }

    @Test
    public void clickAboveOrBelowTheBoardIsDropped() throws Exception
    {
        // y 365 lies below the last row, which ends at 32 + 41 × 8 = 360. Placing afterwards shows
        // the loop still runs.
        click(200, 365);
        place(21, 3, 4);
        assertEquals(21, pic.board[3][4]);
        pic.board[1][4] = 21;
        // board[1][4] gives (0, 4) a neighbour, but y 20 is above the board's top at 32.
        click(113 + 43 * 4 + 20, 20);
        assertEquals(0, pic.board[0][4]);
    }
}
