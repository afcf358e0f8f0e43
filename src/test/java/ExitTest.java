/*
 * Launches main from target/classes as a separate JVM and drives it with real mouse clicks from a
 * Robot. Before each test it waits for the menu to be on screen, and after each test it kills the
 * process. The screen is read by comparing one pixel at (300, 10) inside the window with the same
 * pixel of a background image in res. output() then demands that the program ended by itself with
 * exit code 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs main as a process of its own on the same display and clicks its window with a Robot. */
public class ExitTest
{
    Process game;
    Robot robot;
    Point origin;

    @Before
    public void startMain() throws Exception
    {
        game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "main")
            .redirectErrorStream(true).start();
        robot = new Robot();
        // Frame centres its window on the screen.
        Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
        // Screen point taken as the window's top-left corner, for example centre (960, 540) gives
        // (710, 340).
        origin = new Point(centre.x - 250, centre.y - 200);
        waitForBackground("Menu-BG");
    }

    @After
    public void stopMain()
    {
        game.destroyForcibly();
    }

    void waitForBackground(String name) throws Exception
    {
        int expected = ImageIO.read(new File("res/" + name + ".png")).getRGB(300, 10);
        // Polls up to 200 times at 50 ms, about ten seconds, until the screen pixel matches the
        // image.
        for (int i = 0; i < 200 && robot.getPixelColor(origin.x + 300, origin.y + 10).getRGB() != expected; i++)
        {
            Thread.sleep(50);
        }
        assertEquals(expected, robot.getPixelColor(origin.x + 300, origin.y + 10).getRGB());
    }

    /** Clicks the point that Frame turns into the given mX and mY. */
    void click(int mX, int mY)
    {
        // Adds the same (8, 30) that Frame subtracts. The pause lets the window take the move
        // before the press.
        robot.mouseMove(origin.x + mX + 8, origin.y + mY + 30);
        robot.delay(200);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(200);
    }

    String output() throws Exception
    {
        // waitFor returns false after ten seconds without an exit. Stderr is merged, so the text
        // holds both streams.
        assertTrue(game.waitFor(10, TimeUnit.SECONDS));
        assertEquals(0, game.exitValue());
        return new String(game.getInputStream().readAllBytes());
    }

    @Test
    public void exitOnMenuEndsTheProgram() throws Exception
    {
        click(250, 280);
        output();
    }

    @Test
    public void exitInGameEndsTheProgram() throws Exception
    {
        click(250, 130);
        waitForBackground("BG");
        // (50, 343) is the in-game exit button. (250, 130) entered the game from the menu.
        click(50, 343);
        output();
    }

    @Test
    public void fourthDiscardInARowLoses() throws Exception
    {
        click(250, 130);
        // Each discard darkens the background by one step, and the fourth discard ends the game.
        for (String name : new String[] {"BG", "BG2", "BG3", "BG4"})
        {
            waitForBackground(name);
            click(50, 215);
        }
        assertTrue(output().contains("YOU LOST!"));
    }
}
