/*
 * Shows a one-dimensional random walk in a window. MyPanel paints a shared 800 by 800 image. The
 * Changer button clears that image, has Walk1DListener draw a fresh walk onto it, and repaints.
 */
package fr.alvitec.zetetique.brown;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

public class Brown1D {
	public static void main(String[] args) {
		JFrame f = new JFrame("Mouvement brownien 1D - http://skeptic-lab.example");
		f.setSize(800, 800);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		final MyPanel p = new MyPanel();
		f.getContentPane().add(p);

		JButton change = new JButton("Changer");
		change.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				p.drawBrownMovement();
				p.repaint();
			}
		});
		f.getContentPane().add(change, BorderLayout.NORTH);
		f.getContentPane().add(p);
		f.setVisible(true);
	}

	public static class MyPanel extends JComponent {
		/**
		 * Static, so every MyPanel shares the image and random generator, and Walk1DListener reads
		 * them directly.
		 */
		final static BufferedImage image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_ARGB);
		final static Random rand = new Random();

		public MyPanel() {
			drawBrownMovement();
		}

		/**
		 * Field initialisers run before the constructor body, so l is already set when the
		 * constructor calls drawBrownMovement.
		 */
		ActionListener l = new Walk1DListener(this);

		void drawBrownMovement() {
			Graphics g = image.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			// The null event is never read by the listener.
			l.actionPerformed(null);
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			g.drawImage(image, 0, 0, null);
		}

		@Override
		public Dimension getPreferredSize() {
			return new Dimension(image.getWidth(), image.getHeight());
		}
	}

}
