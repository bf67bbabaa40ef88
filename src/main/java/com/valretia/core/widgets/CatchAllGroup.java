/*
 * A Group that can absorb input landing on its empty area and comes to the front when touched. hit
 * falls back to the group itself when no child is hit and catchAllHits is on, CatchAllListener
 * then reports its events as handled, and BringToFrontListener moves it to the top during capture.
 * packChildren shrinks the group to its children's bounding box.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Iterator;

public final class CatchAllGroup extends Group {

    boolean catchAllHits;

    public CatchAllGroup() {
        this.addCaptureListener(new BringToFrontListener(this));
        this.addListener(new CatchAllListener(this));
    }

    @Override
    public final Actor hit(float x, float y, boolean touchable) {
        Actor actor = super.hit(x, y, touchable);
        // With touchable false the group catches the point whatever its Touchable setting;
        // otherwise only when it is enabled.
        return actor == null && this.catchAllHits && (!touchable || this.getTouchable() == Touchable.enabled)?this:actor;
    }

    public final void setCatchAllHits(boolean catchAllHits) {
        this.catchAllHits = catchAllHits;
    }

    public final void packChildren() {
        float minX = 0.0F;
        float minY = 0.0F;
        float maxX = 0.0F;
        float maxY = 0.0F;

        // Set once the first child seeds the bounds; later children only widen them.
        boolean first = false;

        for (Iterator it = getChildren().iterator(); it.hasNext();) {
            Actor actor = (Actor)it.next();

            if(first){
                if(actor.getX() < minX){
                    minX = actor.getX();
                }

                if(actor.getY() < minY){
                    minY = actor.getY();
                }

                if (actor.getX()+actor.getWidth() > maxX){
                    maxX = actor.getX()+actor.getWidth();
                }

                if(actor.getY()+actor.getHeight() > maxY){
                    maxY = actor.getY()+actor.getHeight();
                }
            }
            else
            {
                minX = actor.getX();
                minY = actor.getY();
                maxX = actor.getX()+actor.getWidth();
                maxY = actor.getY()+actor.getHeight();
                first = true;
            }
        }


        // Example: children at (5,10) sized 20x20 and (-3,0) sized 10x10 give min (-3,0) and max
        // (25,30), move to (8,10) and (0,0), and the group becomes 28x30. With no children the
        // size becomes 0x0 and nothing moves.
        for (Iterator it = getChildren().iterator(); it.hasNext();) {
            Actor actor = (Actor)it.next();
            actor.setX(actor.getX()-minX);
            actor.setY(actor.getY()-minY);
        }

        setWidth(maxX - minX);
        setHeight(maxY - minY);
        // The group moves by (minX, minY), so the children stay where they were in the parent.
        setX(getX() + minX);
        setY(getY() + minY);
    }
}
