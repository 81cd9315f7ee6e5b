/*
 * paint() sizes a component to 800x800 and paints it into an image, and pixels() flattens that
 * image for whole-image comparison. The 1D test looks for black axis pixels and coloured bars, and
 * checks that drawBrownMovement changes the picture. The 2D test checks the step count, the red
 * centre, and at least one non-white pixel on a square ring 7 pixels around it.
 */
package fr.alvitec.zetetique.brown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComponent;

import org.junit.Test;

public class BrownTest {
	static BufferedImage paint(JComponent c) {
		BufferedImage img= new BufferedImage(800, 800, BufferedImage.TYPE_INT_ARGB);
		c.setSize(800, 800);
		c.paint(img.getGraphics());
		return img;
	}

	static int[] pixels(BufferedImage img) {
		return img.getRGB(0, 0, 800, 800, null, 0, 800);
	}

	@Test
	public void walk1DDrawsAxesAndBarsAndChangerDrawsANewOne() {
		Brown1D.MyPanel p= new Brown1D.MyPanel();
		BufferedImage img= paint(p);
		int black= Color.BLACK.getRGB(), white= Color.WHITE.getRGB();
		assertEquals(black, img.getRGB(60, 400));
		assertEquals(black, img.getRGB(100, 250));
		int bars= 0;
		for(int x= 101; x<700; x++)
			for(int y= 250; y<=550; y++)
				if (y!=400 && img.getRGB(x, y)!=white && img.getRGB(x, y)!=black)
					bars++;
		assertTrue(bars>0);

		int[] before= pixels(img);
		p.drawBrownMovement();
		// A fresh paint after a new walk must differ in at least one pixel.
		assertTrue(!Arrays.equals(before, pixels(paint(p))));
	}

	@Test
	public void walk2DStartsFromTheRedCentre() {
		Brown2D.BrownMovementPanel p= new Brown2D.BrownMovementPanel();
		BufferedImage img= paint(p);
		assertEquals(100000, p.n);
		assertEquals(Color.RED.getRGB(), img.getRGB(400, 400));
		// the walk leaves the dot through the ring just around it
		int walked= 0;
		// The four sides of the square from 393 to 407 around the centre at 400.
		for(int d= -7; d<=7; d++)
			for(int[] xy: new int[][] { {400+d, 393}, {400+d, 407}, {393, 400+d}, {407, 400+d} })
				if (img.getRGB(xy[0], xy[1])!=Color.WHITE.getRGB())
					walked++;
		assertNotEquals(0, walked);
	}
}
