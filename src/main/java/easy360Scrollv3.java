import processing.core.PApplet;
import processing.core.PImage;

public class easy360Scrollv3 extends PApplet {

	PImage img, icon1, icon2, click, tool;
	int xPos, xPos1, speed = 2, xIcon1 = 500, yIcon1 = 150, clickX = 200, clickY = 50;

	public void setup() {
		// environment
		size(480, 320);
		// hier element createn
		img = loadImage("img.jpg");
		icon1 = loadImage("icon4.png");
		icon2 = loadImage("icon2.png");
		click = loadImage("click.png");
		tool = loadImage("tool.png");
		xPos = 0;
		xPos1 = 0;
	}// void setup end

	public void draw() {
		// A panning background on the x-axis
		pushMatrix();
		translate(xPos, 0);
		image(img, 0, 0);
		drawShapes();
		popMatrix();
		pushMatrix();
		translate(xPos1, 0);
		image(img, 0, 0);
		drawShapes();
		popMatrix();

		// the hit box follows the icon in both copies of the background
		if (mousePressed && (mouseX > xIcon1 + xPos && mouseX < xIcon1 + 30 + xPos
				|| mouseX > xIcon1 + xPos1 && mouseX < xIcon1 + 30 + xPos1)) {
			if (mouseY > yIcon1 && mouseY < yIcon1 + 31) {
				image(click, width / 2 - click.width / 2, height / 2 - click.height / 2);
			}
		}

		// move the second copy of the background next to the first so it wraps around
		if (xPos == 0) {
			xPos1 = -img.width;
		}
		if (xPos1 == 0) {
			xPos = -img.width;
		}
		if (xPos == -img.width + width) {
			xPos1 = width;
		}
		if (xPos1 == -img.width + width) {
			xPos = width;
		}

		// scroll while the mouse is in the bottom strip, direction depends on the side
		if (mouseX > width / 2 && mouseY > 250) {
			xPos -= speed;
			xPos1 -= speed;
		}
		if(mouseX < width / 2 && mouseY > 250) {
			xPos += speed;
			xPos1 += speed;
		}
		// a copy within a step of an edge lands on it, so the checks above fire at any width and speed
		for (int edge : new int[] { 0, width - img.width }) {
			int off = abs(xPos - edge) < speed ? xPos - edge : abs(xPos1 - edge) < speed ? xPos1 - edge : 0;
			xPos -= off;
			xPos1 -= off;
		}
		// Drawn last so the toolbar covers both background copies.
		image(tool, 0, 0);
	}// void draw end

	public void drawShapes() {
		image(icon1, xIcon1, yIcon1);
		image(icon2, 30, 30);
	}// void drawShapes

	static public void main(String[] args) {
		PApplet.main(new String[] { "--bgcolor=#FFFFFF", "easy360Scrollv3" });
	}
}// easy360Scrollv3 end
