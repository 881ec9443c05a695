/*
 * Runs the sketch in a real window, feeds it AWT mouse events, and checks the drawn pixels and pan
 * positions. A post hook, registered before the sketch starts, samples three screen pixels after
 * each frame. It also counts frames where the two panorama copies break their layout. Tests wait
 * on frameCount before reading these results.
 */
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import org.junit.*;

import processing.core.PApplet;

// Runs the sketch as main does, under a display, and drives it with mouse events
public class easy360Scrollv3Test {

	easy360Scrollv3 s = new easy360Scrollv3();
	volatile int[] px;
	volatile int broken;

	@Before
	public void start() throws Exception {
		s.registerMethod("post", this);
		PApplet.runSketch(new String[] { "--bgcolor=#FFFFFF", "easy360Scrollv3" }, s);
		frames(5);
	}

	// after each frame: pixels, and whether the copies lie side by side over the window
	public void post() {
		px = new int[] { s.get(5, 5), s.get(240, 160), s.get(240, 280) };
		int left = Math.min(s.xPos, s.xPos1);
		// With a 1441-wide image and a 480-wide window, the copies must lie exactly 1441 apart,
		// and left must fall between -2402 and 0.
		if (Math.abs(s.xPos - s.xPos1) != s.img.width || left > 0 || left + 2 * s.img.width < s.width) {
			broken++;
		}
	}

	void frames(int n) throws Exception {
		// Gives up after about 2000 sleeps of 5 ms, so a stalled sketch fails the assertions
		// instead of hanging.
		for (int end = s.frameCount + n, t = 0; s.frameCount < end && t < 2000; t++) {
			Thread.sleep(5);
		}
	}

	void mouse(int id, int x, int y) throws Exception {
		s.dispatchEvent(new java.awt.event.MouseEvent(s, id, 0, BUTTON1_MASK, x, y, 1, false, BUTTON1));
		frames(3);
	}

	@Test
	public void startShowsPanoramaUnderToolbar() {
		assertEquals(480 * 320, s.width * s.height);
		assertEquals(s.tool.get(0, 0), px[0]);
		assertEquals(s.img.get(0, 0), px[2]);
	}

	@Test
	public void panFollowsMouseInBottomStrip() throws Exception {
		// Each row holds mouse x, mouse y and the expected sign of the xPos change; y 100 lies
		// outside the strip, so xPos holds still.
		for (int[] m : new int[][] { { 400, 300, -1 }, { 100, 300, 1 }, { 400, 100, 0 } }) {
			mouse(MOUSE_MOVED, m[0], m[1]);
			int x = s.xPos;
			frames(3);
			assertEquals(m[2], Integer.signum(s.xPos - x));
		}
	}

	@Test
	public void panWrapsOddWidthBothWays() throws Exception {
		s.img = s.createImage(1441, 320, PApplet.RGB);
		s.speed = 13;
		frames(2);
		broken = 0;
		mouse(MOUSE_MOVED, 400, 300);
		frames(150);
		mouse(MOUSE_MOVED, 100, 300);
		frames(300);
		assertEquals(0, broken);
	}

	// the xPos copy's icon comes in from the right, then the xPos1 copy's from the left
	@Test
	public void hotspotShowsClickWhilePressedOnIconOfEitherCopy() throws Exception {
		s.speed = 20;
		int click = s.click.get(0, 0), y = s.yIcon1 + 15;
		for (int copy = 0; copy < 2; copy++) {
			mouse(MOUSE_MOVED, 400 - 300 * copy, 300);
			int x = 0;
			// Pans until the icon centre lies between 100 and 300; the move to y 100 then stops
			// panning, so the presses hit a fixed target.
			for (int t = 0; t < 500 && (x < 100 || x > 300); t++, frames(1)) {
				x = s.xIcon1 + 15 + (copy == 0 ? s.xPos : s.xPos1);
			}
			mouse(MOUSE_MOVED, 240, 100);
			x = s.xIcon1 + 15 + (copy == 0 ? s.xPos : s.xPos1);
			// Presses 40 pixels off the icon in x, then in y; neither may put the click image at
			// the centre pixel.
			mouse(MOUSE_PRESSED, x + 40, y);
			assertNotEquals(click, px[1]);
			mouse(MOUSE_PRESSED, x, y + 40);
			assertNotEquals(click, px[1]);
			mouse(MOUSE_PRESSED, x, y);
			assertEquals(click, px[1]);
			mouse(MOUSE_RELEASED, x, y);
			assertNotEquals(click, px[1]);
		}
	}
}// easy360Scrollv3Test end
