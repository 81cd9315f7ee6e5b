/*
 * Paints a 400x400 Mandelbrot view and checks that a point in the set and a point far outside it
 * get different colours.
 */
package fr.alvitec.zetetique.complexite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class MandelbrotTest {
	@Test
	public void insideAndFarOutsideComeOutDifferently() {
		BufferedImage img= new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		Mandelbrot m= new Mandelbrot();
		m.setSize(400, 400);
		m.paint(img.getGraphics());
		// pixel (100, 200) is c = -1, in the set; (0, 0) is c = -2-2i, far outside
		int inside= img.getRGB(100, 200), outside= img.getRGB(0, 0);
		// getRGB on a TYPE_INT_RGB image gives full alpha, so this is opaque black.
		assertEquals(0xff000000, outside);
		assertNotEquals(outside, inside);
	}
}
