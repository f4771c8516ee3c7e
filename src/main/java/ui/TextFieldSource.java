package ui;

import source.TextSource;

/** A screen's input field as its presenter sees it: a text it can set and read back. */
public interface TextFieldSource extends TextSource {
}
