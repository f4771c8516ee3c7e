package e80;

/** A declaration that types are made from (a class or a type parameter): t gives its default type. */
public interface i_2 {
    y90.d0_2 t();
}
