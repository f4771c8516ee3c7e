package app.merchantconfig;

import api.RequirementMode;
import app.message.Address2;

/**
 * Whether adding a card needs a merchant, and which: current() is the requirement in force (its
 * merchant may be null, and mode says whether the step may be skipped).
 */
public final class MerchantRequirement {
    private volatile Requirement current;

    public MerchantRequirement(Requirement initial) {
        this.current = initial;
    }

    public Requirement current() {
        return current;
    }

    public void update(Requirement requirement) {
        this.current = requirement;
    }

    /** One requirement: the merchant to use (null for none) and how strict the step is. */
    public static final class Requirement {
        public final Address2 merchant;
        public final RequirementMode mode;

        public Requirement(Address2 merchant, RequirementMode mode) {
            this.merchant = merchant;
            this.mode = mode;
        }
    }
}
