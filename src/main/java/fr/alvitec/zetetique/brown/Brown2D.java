/*
 * Shows a two-dimensional random walk. BrownMovementPanel keeps a shared 800 by 800 image plus the
 * walker's current point and step count. Walk2DListener advances the walk from that state and
 * draws onto the image. The Changer button resets the image and state to the centre and draws a
 * new walk.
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

public class Brown2D {

	final static JFrame f = new JFrame("Mouvement brownien 2D - http://skeptic-lab.example");
	
	public static void main(String[] args) {
		BrownMovementPanel panel = new BrownMovementPanel();
		f.getContentPane().add(panel);
		
		JButton change = new JButton("Changer");
		change.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				panel.drawBrownMovement();
				panel.repaint();
			}
		});
		f.getContentPane().add(change, BorderLayout.NORTH);
		
		// pack sizes the frame from the panel's preferred size, which is the image size.
		f.pack();
		f.setResizable(false);
		f.setVisible(true);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	public static class BrownMovementPanel extends JComponent {
		final static BufferedImage image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_ARGB);
		final static Random rand = new Random();
		
		public BrownMovementPanel() {
			drawBrownMovement();
		}
		
		/**
		 * Walk state that Walk2DListener reads and updates; these initialisers run before the
		 * constructor body, so the first drawBrownMovement can use them.
		 */
		int oldX = image.getWidth() / 2, oldY = image.getHeight() / 2, n = 0;
		ActionListener l = new Walk2DListener(this);

		void drawBrownMovement() {
			Graphics g = image.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			// Without this reset, each new walk would continue from where the previous one ended,
			// since the listener starts at oldX and oldY.
			oldX = image.getWidth() / 2;
			oldY = image.getHeight() / 2;
			n = 0;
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
