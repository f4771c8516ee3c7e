package domain;

/** Whoever a payment token is uploaded for (the passenger or a company account). */
public interface TokenOwner {
}
