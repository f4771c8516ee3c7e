/*
 * Declares, as abstract methods that return String, the texts the app's screens read. Numbered
 * textN methods come first, followed by methods named after their use. Methods with parameters
 * receive every value already as a String, so any number formatting is done by the caller. No
 * method has a body, so every implementing class must supply each one, and adding a method here
 * breaks each implementation until it provides it.
 */
package strings;

/**
 * Extending the base type lets any implementation be passed wherever app.locale.Strings is
 * expected.
 */
public interface LocalizedStrings extends app.locale.Strings {

    /**
     * A number says nothing about its text, so only the implementation links a number to what a
     * screen shows. Swapping two returns still compiles and quietly changes the screens.
     */
    String text1();

    String text2();

    String text3();

    String text4();

    String text5();

    String text6();

    String text7();

    String text8();

    String text9();

    String text10();

    String text11();

    String text12();

    String text13();

    String text14();

    String text15();

    String text16();

    /**
     * The first numbered method that takes an argument; the implementation decides where arg1
     * appears in the result.
     */
    String text17(String arg1);

    String text18();

    String text19();

    String text20();

    String text21();

    String text22();

    String text23();

    String text24();

    String text25();

    String text26();

    String text27();

    String text28();

    String text29();

    String text30();

    String text31();

    String text32();

    String text33();

    String text34();

    String text35();

    String text36();

    String text37();

    String text38();

    String text39();

    String text40();

    String text41();

    String text42();

    String text43();

    String text44();

    String text45();

    String text46(String arg1);

    String text47();

    String text48();

    String text49();

    String text50();

    String text51();

    String text52();

    String text53();

    String text54();

    String text55();

    String text56();

    String text57();

    String text58();

    String text59();

    String text60();

    String text61();

    String text62();

    String text63();

    String text64();

    String text65();

    String text66();

    String text67();

    String text68();

    String text69();

    String text70();

    String text71();

    String text72();

    String text73();

    String text74();

    String text75();

    String text76();

    String text77();

    String text78();

    String text79();

    String text80();

    String text81();

    String text82();

    String text83();

    String text84();

    String text85();

    String text86();

    String text87();

    String text88();

    String text89();

    String text90();

    String text91();

    String text92();

    String text93();

    String text94();

    String text95();

    String text96();

    String text97();

    String text98();

    String text99();

    String text100();

    String text101();

    String text102();

    String text103();

    String text104();

    String text105();

    String text106();

    String text107();

    String text108();

    String text109();

    String text110();

    String text111();

    String text112();

    String text113();

    String text114();

    String text115();

    String text116();

    String text117();

    String text118();

    String text119();

    String text120();

    String text121();

    String text122();

    String text123();

    String text124();

    String text125();

    String text126();

    String text127();

    String text128();

    String text129();

    String text130();

    String text131();

    String text132();

    String text133();

    String text134();

    /**
     * Both parameters are Strings, so passing them in the wrong order still compiles; callers must
     * keep the declared order.
     */
    String text135(String arg1, String arg2);

    String text136();

    String text137();

    String text138();

    String text139();

    String text140();

    String text141();

    String text142();

    String text143(String arg1);

    String text144(String arg1);

    String text145();

    String text146();

    String text147();

    String text148();

    String text149();

    String text150();

    String text151();

    String text152();

    String text153();

    String text154();

    /**
     * Two String parameters again, so the compiler cannot catch swapped arguments.
     */
    String text155(String arg1, String arg2);

    String text156();

    String text157();

    String text158();

    String text159();

    String text160();

    String text161();

    String text162();

    String text163();

    String text164();

    String text165();

    String text166();

    String text167();

    String text168();

    String text169();

    String text170();

    String text171();

    String text172();

    String text173();

    String text174();

    String text175();

    String text176();

    String text177();

    String text178();

    String text179();

    String text180();

    String text181();

    String text182();

    String text183();

    String text184();

    String text185();

    String text186();

    String text187();

    String text188();

    String text189();

    String text190();

    String text191();

    String text192();

    String text193();

    String text194();

    String text195();

    String text196();

    String text197();

    String text198();

    String text199();

    String text200();

    String text201();

    String text202(String arg1);

    String text203();

    String text204();

    String text205();

    String text206();

    String text207();

    String text208();

    String text209();

    String text210();

    String text211();

    String text212();

    String text213();

    String text214();

    String text215();

    String text216();

    String text217();

    String text218();

    String text219();

    String text220();

    String text221();

    String text222();

    String text223();

    String text224();

    String text225();

    String text226();

    String text227();

    String text228();

    String text229();

    String text230();

    String text231();

    String text232();

    String text233();

    String text234();

    String text235();

    String text236();

    String text237();

    String text238();

    String text239();

    String text240();

    String text241();

    String text242();

    String text243();

    String text244();

    String text245();

    String text246();

    String text247();

    String text248();

    String text249();

    String text250();

    String text251();

    String text252();

    String text253();

    String text254();

    String text255();

    String text256();

    String text257();

    String text258(String arg1);

    String text259();

    /**
     * Has the same two-String shape as text261 below, and the same rule applies: keep the argument
     * order.
     */
    String text260(String arg1, String arg2);

    String text261(String arg1, String arg2);

    String text262();

    String text263();

    String text264();

    String text265();

    String text266();

    String text267();

    String text268();

    String text269();

    String text270();

    String text271();

    String text272();

    String text273();

    String text274();

    String text275();

    String text276();

    String text277();

    String text278();

    String text279();

    String text280();

    String text281(String arg1);

    String text282();

    String text283();

    String text284(String arg1);

    String text285();

    String text286();

    String text287();

    String text288();

    String text289();

    String text290();

    String text291();

    String text292();

    String text293();

    String text294();

    String text295(String arg1);

    String text296();

    String text297();

    String text298();

    String text299();

    String text300();

    String text301();

    String text302();

    String text303();

    String text304();

    String text305();

    String text306();

    String text307();

    String text308();

    String text309();

    String text310();

    String text311();

    String text312();

    String text313();

    String text314();

    String text315();

    String text316();

    String text317();

    String text318();

    String text319();

    String text320();

    String text321();

    String text322();

    String text323();

    String text324();

    String text325();

    String text326();

    String text327();

    String text328();

    String text329();

    String text330();

    String text331();

    String text332();

    String text333();

    String text334();

    String text335();

    String text336();

    String text337();

    String text338();

    String text339();

    String text340();

    String text341();

    String text342();

    String text343();

    String text344();

    String text345(String arg1);

    String text346();

    String text347();

    String text348();

    String text349();

    String text350();

    String text351();

    String text352();

    String text353();

    String text354();

    String text355();

    String text356();

    String text357();

    String text358();

    String text359();

    String text360();

    String text361();

    String text362();

    String text363();

    String text364();

    String text365();

    String text366(String arg1);

    String text367();

    String text368();

    String text369();

    String text370();

    String text371();

    String text372();

    String text373();

    String text374();

    String text375();

    String text376();

    String text377();

    String text378();

    String text379();

    String text380();

    String text381();

    String text382();

    String text383();

    String text384();

    String text385();

    String text386();

    String text387();

    String text388();

    String text389();

    String text390();

    String text391();

    String text392();

    String text393();

    String text394();

    String text395();

    String text396();

    String text397();

    String text398();

    String text399();

    String text400();

    String text401();

    String text402();

    String text403();

    String text404();

    String text405();

    String text406();

    String text407();

    String text408();

    String text409();

    String text410();

    String text411();

    String text412();

    String text413();

    String text414(String arg1);

    String text415();

    String text416();

    String text417();

    String text418();

    String text419();

    String text420();

    String text421();

    String text422();

    String text423();

    String text424();

    String text425();

    String text426();

    String text427();

    String text428();

    String text429();

    String text430();

    String text431(String arg1);

    String text432();

    String text433();

    String text434();

    String text435();

    String text436();

    String text437();

    String text438();

    String text439();

    String text440();

    String text441();

    String text442(String arg1);

    String text443();

    String text444();

    String text445();

    String text446();

    String text447();

    String text448();

    String text449();

    String text450();

    String text451();

    String text452();

    // The texts that the screens ask for by name.

    String acceptText();

    String accountHint();

    String accountOptionText();

    String addCardText();

    String addPhotoText();

    String alternateChatTitle();

    String alternativeSignupLabel();

    String backDescription();

    String backLabel();

    String backText();

    String cancelConfirmationMessage();

    String cancelLabel();

    String cancelOrderTitle();

    String cancelOrderTitleAlternate();

    String cancelText();

    String cardAddedMessage();

    String cardFailedMessage();

    String changeLabel();

    String changePhotoText();

    String chatTitle();

    String choosePhotoText();

    String cityHint();

    String closeDescription();

    String closeLabel();

    String closeText();

    String codeOptionText();

    String companyOptionText();

    /**
     * confirm, confirmLabel, confirmText, confirmPositive and the other confirm methods are
     * separate entries, each free to return its own text, so changing one leaves the others as
     * they are.
     */
    String confirm();

    String confirmLabel();

    String confirmMessage();

    String confirmNegative();

    String confirmPositive();

    String confirmText();

    String confirmTitle();

    String confirmationMessage();

    String confirmationTitle();

    String connectionErrorText();

    String defaultChatTitle();

    String defaultLabel();

    String defaultNoticeText();

    String defaultSourcePermissionText();

    String defaultSubtitleText();

    String defaultTitleText();

    String deleteTitle();

    String disabledCardText();

    String dismissLabel();

    String dismissText();

    String doneLabel();

    String editTitle();

    String emailHint();

    String emptyChatHint();

    String emptyMessageError();

    String errorMessage();

    /**
     * Overloads errorMessage(); Java chooses by argument count, so a call with no arguments never
     * reaches this one, and both must be implemented.
     */
    String errorMessage(String arg1, String arg2);

    String errorTitle();

    String etaLabel();

    String expiredCardText();

    String externalOptionText();

    String feedbackTitle();

    /** The taxi options screen's done label (FilterPresenter mode 2). */
    String filterSubtitle();

    String finalConfirmText();

    String finalConfirmationMessage();

    String finalConfirmationTitle();

    String footerLabel();

    String formatHouseNumber(String arg1);

    String gatewayErrorMessage();

    String genericError();

    /**
     * The get prefix does not mark a property here; like every member, this is a plain abstract
     * method that returns text.
     */
    String getAddressLabel();

    String getBackLabel();

    String getDocumentsTitle();

    String getEmail();

    String getInputHint();

    String getNameLabel();

    String getPhone();

    String getPrimaryLabel();

    String getProfileSubtitle();

    String getProfileTitle();

    String getSettingsTitle();

    String getTertiaryLabel();

    String getUserInfoTitle();

    String gotItLabel();

    String guestOptionText();

    String headerText();

    String headerTitle();

    String hint();

    String infoDialogDetails();

    String infoDialogMessage();

    String infoDialogTitle();

    String infoTitle();

    String invalidEmailText();

    String invalidNameText();

    String invalidPhoneNumberText();

    String keyTypeText();

    String linkOptionText();

    String locationLabel();

    String message();

    String messageTooLongError();

    String modeOffText();

    String modeOnText();

    String noAddressLabel();

    String noLocationLabel();

    String noticeTitle();

    String notificationsMessage();

    String notificationsTitle();

    String okButtonText();

    String okLabel();

    String okText();

    String orderBlockedText();

    String otherLabel();

    String otherSourcePermissionText();

    String partnerOptionText();

    String payerNameHint();

    String pendingChangesText();

    String pendingLabel();

    String permissionTitle();

    String phoneHint();

    String phoneNumberHint();

    String pickupLabel();

    String postalCodeHint();

    String postalCodeLabel();

    String primaryNoticeText();

    String primaryOptionText();

    String proceedLabel();

    String proceedText();

    String profileTitle();

    String referralLabelText();

    String removePhotoText();

    String replacePhotoText();

    /** The documents screen's option that opens a document's picture in the viewer. */
    String viewPhotoText();

    String requestCodeLabel();

    String requiredFieldText();

    String saveLabel();

    String searchHintText();

    String secondExtraButtonText();

    String sendLabel();

    String settingsErrorMessage();

    String settingsTitle();

    String socialOptionText();

    String streetHint();

    String streetOrder();

    String takePhotoText();

    String termsNotice();

    String termsText();

    String threeDsTitle();

    String timeOffsetTitle();

    String title();

    String titleText();

    String tooManyCancellationsText();

    String toolbarTitle();

    String topUpMethodsTitle();

    String verificationTitle();

    String walletTitle();

    String zipCodeLabel();

    String codeExpiredMessage();

    String codeHint();

    String copyCodeLabel();

    /**
     * The remaining time arrives as a String that the caller has already formatted.
     */
    String expiresIn(String arg1);

    String fawryInstructions();

    String pixInstructions();

    String regenerateCodeLabel();

    String getTitle();

    String getToolbarTitle();

    String getDetails();

    String cash();

    String emptyCard();

    String terminal();

    String wallet();

    String tripTitle();

    String sos();

    String subtitle();

    String subtitleText();

    String call();

    String searchingTitle();

    String cancelTrip();

    String tipsHint();

    String addCard();

    String changeTips();

    String completingPreviousOrderDescription();

    String startedTitle();

    String arrivedTitle();

    String arrivedDescription();

    String transferringTitle();

    String noTipSelected();

    String tipSelectedNote();

    /**
     * The amount arrives as a String, so any formatting of it happens before this call.
     */
    String customTipNote(String amount);

    String recreateOrderFailedTitle();

    String orderFailedMessage();

    String driverAssignmentMessage();

    String paymentRequiredMessage();

    /**
     * The link arrives as plain text, and the implementation decides where it goes in the shared
     * message.
     */
    String shareTripText(String link);

    String contactUsTitle();

    String contactUsMessage();

    String contactUsAction();

    String tipsTitle();

    /**
     * Takes the percent as a String, unlike tipsTitle() just above, which takes no argument.
     */
    String tipsTitleWithAmount(String percent);

    String messages();

    String unreadMessages();

    String demoText();

    String arrivedStatusText();

    String completedStatusText();

    String confirmedStatusText();

    String pendingStatusText();

    String startedStatusText();

    String callLabel();

    String cancellationErrorMessage();

    String cancellationFeeTitle();

    String expiredReferralMessage();

    String formatAmountNote(String arg1);

    String formatComment(String arg1);

    String getAlternativeFeeLabel();

    String getConfirmLabel();

    String getCvvHint();

    String getCvvMessage();

    String getCvvTitle();

    String invalidReferralMessage();

    String messageLabel();

    String promoAlertMessage();

    String promoAlertTitle();

    String supportHeader();

    String usedReferralMessage();

    /**
     * Icons are returned as String like every other member here, so an implementation supplies
     * them as text.
     */
    String arrowIcon();

    String crossIcon();

    String noGatewaysMessage();

    String attemptNotice();

    String tooManyAttemptsMessage();

    /**
     * The limit arrives as a String, and the caller chooses its format.
     */
    String blockedUntilText(String until);

    String savedPlacesTitle();

    String dialogTitle();

    String backDialogMessage();

    String optionalStepMessage();

    String hintBody();

    String hintTitle();

    String checkingText();

    String card();

    /**
     * Two Strings, category first and count second; a numeric count has to be turned into text
     * before the call.
     */
    String stopsCount(String category, String count);

    String minutesShort();

    /**
     * The value is passed as a String, and the implementation decides what to return for a value
     * it does not know.
     */
    String tariffClassName(String tariffClass);

    String tariffTypeName(String tariffType);

    String toStyle();

    /**
     * Seconds here and minutes in the next method arrive as Strings, so any rounding is done by
     * the caller.
     */
    String formatSeconds(String seconds);

    String formatMinutes(String minutes);

    String pixTitle(String provider);

    String keyTypeLabel();

    String keyValueHint();

    String fullNameHint();

    String getSubtitle();

    String getAmount();

    String getAmountLabel();

    String getCardLabel();

    String couponTitle();

    String cardTitle();

    // The trip-complete screen: title, the five rating options, the comment hint and the button.
    String tripCompleteTitle();

    String ratingOption1();

    String ratingOption2();

    String ratingOption3();

    String ratingOption4();

    String ratingOption5();

    String tripCommentHint();

    String tripCompleteAction();

    String contactsTitle();

    String contactsSubtitle();

    String legalSubtitle();

    String contactsFooter();

    String termsLabel();

    String copyrightLabel();

    String privacyPolicyLabel();

    String driverPortalLabel();

    String supportLabel();

    String emailLabel();

    String legalLabel();

    String helpLabel();

    String callDialogTitle();

    /**
     * The number is passed as a String; the type itself implies no formatting.
     */
    String callDialogMessage(String number);

    String callButton();

    String cancelButton();

    String listText();

    String resultText();

    String calendarSummary(String title);

    /** The trips screen's title. */
    String tripsTitle();

    /** An amount still to be paid, as a trip card's status shows it. */
    String wrap(String amount);

    /** A past trip's payment line (PriceBreakdownFormatter): the amount paid, and the card's label. */
    String paidText(String amount);

    /**
     * The amount comes first and the card second, and both are Strings.
     */
    String paidByCardText(String amount, String card);

    /** A finished trip that the app took no payment for. */
    String paidToDriverText();

    /** A trip not paid yet: its estimated cost, or none. */
    String estimatedCostText(String amount);

    String notPaidText();

    /** The promo-code screen's message bar when a code gave the user a coupon. */
    String couponActivatedMessage();

    /** The sign-in code screen's error when the typed code is not the one sent (CodeCheckError). */
    String codeDoesNotMatchText();
}
