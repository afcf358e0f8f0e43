import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

/**
 * Starts the real Frame's loop on a thread of its own, as main does on its thread, and sends the
 * window mouse events. Points are given as Frame computes mX and mY: the event's point less (8, 30).
 */
abstract class LoopTest
{
    static Frame frame;

    static void start() throws Exception
    {
        // The screen's pointer leaves the window's place, so that only the events sent here reach it.
        new Robot().mouseMove(0, 0);
        frame = new Frame();
        Thread loop = new Thread(frame::Start);
        loop.setDaemon(true);
        loop.start();
        waitFor(() -> frame.mainFrame.isShowing());
        send(MouseEvent.MOUSE_ENTERED, 0, 0);
    }

    static void move(int mX, int mY) throws Exception
    {
        send(MouseEvent.MOUSE_MOVED, mX, mY);
        // A pointer's move comes long before its click: the loop sees the new point first.
        Thread.sleep(50);
    }

    /** Clicks and waits until the loop has taken the click and, in the game, drawn the next piece. */
    static void click(int mX, int mY) throws Exception
    {
        move(mX, mY);
        send(MouseEvent.MOUSE_CLICKED, mX, mY);
        waitFor(() -> !frame.mouseClicked && (!frame.pic.game || frame.randomlySelectedAlready));
    }

    static void send(int id, int mX, int mY) throws Exception
    {
        EventQueue.invokeAndWait(() -> frame.mainFrame.dispatchEvent(new MouseEvent(frame.mainFrame, id,
            System.currentTimeMillis(), 0, mX + 8, mY + 30, 1, false, MouseEvent.BUTTON1)));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
