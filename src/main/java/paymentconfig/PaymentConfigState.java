package paymentconfig;

/** The payment configuration in force: the merchant's settings, null when there are none. */
public final class PaymentConfigState {
    /** The merchant's settings: its payment processor's configuration, or null. */
    public static final class MerchantConfig {
        public final ProcessorConfig processorConfig;

        public MerchantConfig(ProcessorConfig processorConfig) {
            this.processorConfig = processorConfig;
        }
    }

    /** Which payment processor the merchant uses. */
    public static final class ProcessorConfig {
        public final Object processor;

        public ProcessorConfig(Object processor) {
            this.processor = processor;
        }
    }

    public final MerchantConfig merchantConfig;

    public PaymentConfigState(MerchantConfig merchantConfig) {
        this.merchantConfig = merchantConfig;
    }
}
