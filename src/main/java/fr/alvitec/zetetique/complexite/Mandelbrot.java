/*
 * Draws an escape-time picture of the complex plane in a Swing component: each pixel maps onto the
 * square from -2 to 2 on both axes, z = z² + c is iterated from that point, and the final
 * magnitude becomes its colour. main puts the component in a 400x400 frame, and Swing calls
 * paintComponent on each repaint.
 */
package fr.alvitec.zetetique.complexite;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class Mandelbrot extends JComponent {
	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++) {
				// Pixel 0 maps to -2 and pixel w/2 to 0.
				double xx = 4.0 * x / w - 2;
				double yy = 4.0 * y / h - 2;
				// Color(int) reads the low 24 bits as RGB, so orbits staying near zero come out
				// near black.
				g.setColor(new Color((int) (diverge(xx, yy) * 100000)));
				g.drawLine(x, y, x, y);
			}
	}
	
	/**
	 * Orbits that blow up can reach NaN through infinity minus infinity; these return 0.
	 */
	private double diverge(double x, double y) {
		double xx = x, yy = y;
		for (int i = 0; i < 20; i++) {
			// The old real part is kept because the imaginary update needs it.
			double tmpX = xx;
			xx = xx * xx - yy * yy + x;
			yy = 2 * tmpX * yy + y;
		}
		if (Double.isNaN(xx) || Double.isNaN(yy))
			return 0;
		else
			return Math.sqrt(xx * xx + yy * yy);
	}

	public static void main(String[] args) {
		JFrame f = new JFrame("Mandelbrot - http://science-demos.example");
		Mandelbrot m = new Mandelbrot();
		f.getContentPane().add(m);
		f.setSize(400, 400);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
	}
}
