package lookup;

import app.message.Point2;

/** Turns a map point into a place; the answer comes later, through the step chained on it. */
public interface PointResolver {
    Resolution resolve(Point2 point);

    /** A resolve under way: thenMap chains the step that runs on its result. */
    interface Resolution {
        Object thenMap(Object step);
    }
}
