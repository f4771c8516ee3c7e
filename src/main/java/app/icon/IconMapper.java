package app.icon;

import app.data2.EmptyDataSource;

/** Gives the image of an icon by its name (such as "CROSS" or "ARROW_LEFT"). */
public interface IconMapper {
    EmptyDataSource iconFor(String name);
}
