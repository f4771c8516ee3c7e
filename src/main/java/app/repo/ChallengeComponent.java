package app.repo;

import javax.inject.Provider;

/** The part of the graph a payment challenge needs: where its secure session manager comes from. */
public final class ChallengeComponent {
    public final Provider<Object> managerProvider;

    public ChallengeComponent(Provider<Object> managerProvider) {
        this.managerProvider = managerProvider;
    }
}
