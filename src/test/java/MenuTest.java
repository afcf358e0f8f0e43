/*
 * Checks the menu of a Frame loop started once for the class. Hovering the buttons at y 130, 200
 * and 280 sets exactly one of onEnter, onAbout and onExit, and the point at y 20 sets none.
 * Clicking about leaves the menu up, while clicking enter starts a game holding a piece numbered 1
 * to 21.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The last test leaves the menu, so the tests run in the order of their names.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends LoopTest
{
    @BeforeClass
    public static void startLoop() throws Exception
    {
        start();
    }

    @Test
    public void a_opensOnMenuAndHighlightsTheHoveredButton() throws Exception
    {
        Paint pic = frame.pic;
        // The panel may not be laid out yet when the window shows.
        waitFor(() -> pic.getWidth() == 500 && pic.getHeight() == 400);
        assertFalse(pic.game);
        move(250, 130);
        waitFor(() -> pic.onEnter && !pic.onAbout && !pic.onExit);
        move(250, 200);
        waitFor(() -> !pic.onEnter && pic.onAbout && !pic.onExit);
        move(250, 280);
        waitFor(() -> !pic.onEnter && !pic.onAbout && pic.onExit);
        move(250, 20);
        waitFor(() -> !pic.onEnter && !pic.onAbout && !pic.onExit);
    }

    @Test
    public void b_clickOnAboutIsDropped() throws Exception
    {
        click(250, 200);
        // Hovering enter afterwards shows the loop still answers on the menu.
        move(250, 130);
        waitFor(() -> frame.pic.onEnter);
        assertFalse(frame.pic.game);
    }

    @Test
    public void c_enterStartsGameWithPiece() throws Exception
    {
        click(250, 130);
        assertTrue(frame.pic.game);
        assertTrue(frame.pic.item >= 1 && frame.pic.item <= 21);
    }
}
