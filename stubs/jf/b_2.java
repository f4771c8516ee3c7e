// Stand-in for the Firebase Remote Config rollouts-state subscriber (as Crashlytics registers it),
// which is not served here: a subscriber added to the "firebase" config's rollouts handler. No
// rollouts are ever published here, so it is only held.
package jf;

public interface b_2 {
}
