package remote;

/** The data part of a server response, as result mappers get it. */
public interface ResponseData {
}
