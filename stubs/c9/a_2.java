// Stand-in for the Facebook SDK's AccessToken, which is not served here: it holds the token text
// it is given; the app never signs in to Facebook in this build.
package c9;

public final class a_2 {
    public final String token;

    public a_2(String token) {
        this.token = token;
    }
}
