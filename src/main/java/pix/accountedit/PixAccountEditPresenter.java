package pix.accountedit;

/** The Pix account edit screen's state: the account loaded for editing, null until it has loaded. */
public class PixAccountEditPresenter {
    public Object loaded;
}
