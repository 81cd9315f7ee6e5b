/*
 * Extends the panel's current walk by 100000 steps, each moving x and y independently by -1, 0 or
 * +1, and draws every segment onto the shared image in one random colour.
 */
package fr.alvitec.zetetique.brown;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fr.alvitec.zetetique.brown.Brown2D.BrownMovementPanel;

final class Walk2DListener implements ActionListener{
	final BrownMovementPanel panel;
	Walk2DListener(BrownMovementPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		Graphics g = BrownMovementPanel.image.getGraphics();
		g.setColor(new Color(BrownMovementPanel.rand.nextInt()));
		for(int i = 0; i < 100000; i++) {
			panel.n += 1;
			int X = panel.oldX + BrownMovementPanel.rand.nextInt(3) - 1;
			int Y = panel.oldY + BrownMovementPanel.rand.nextInt(3) - 1;
			g.drawLine(panel.oldX, panel.oldY, X, Y);
			panel.oldX = X;
			panel.oldY = Y;
		}
		g.setColor(Color.RED);
		// Marks the image centre, where drawBrownMovement restarts each walk.
		g.fillOval(BrownMovementPanel.image.getWidth() / 2 - 5, BrownMovementPanel.image.getHeight() / 2 - 5, 10, 10);
		panel.repaint();
	}

}
