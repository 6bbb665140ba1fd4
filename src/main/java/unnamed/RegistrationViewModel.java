/*
 * Holds the registration form's fields as observable events and derives a single formValid flag
 * from them. The constructor registers email, name, phone, terms and privacy as sources of a
 * MediatorValue, each with its own FieldObserver. updateFormValidity recomputes the flag from the
 * current values. State, city, zip and password are exposed but do not affect the flag.
 */
package unnamed;

public final class RegistrationViewModel extends ViewModelBase {
    public final ChallengeApi repository;
    public final LiveEvent email;
    public final LiveEvent terms;
    public final LiveEvent privacy;
    public final LiveEvent name;
    public final LiveEvent phone;
    public final LiveEvent state;
    public final LiveEvent city;
    public final LiveEvent zip;
    public final LiveEvent password;
    public final LiveEvent emailMutable;
    public final LiveEvent termsMutable;
    public final LiveEvent privacyMutable;
    public final LiveEvent phoneMutable;
    public final LiveEvent nameMutable;
    public final LiveEvent stateMutable;
    public final LiveEvent cityMutable;
    public final LiveEvent zipMutable;
    public final LiveEvent passwordMutable;
    /**
     * Only the value false lets the name be empty. True or null makes a non-empty name required.
     */
    public Boolean nameOptional;
    /**
     * Same rule for phone: only false lets it be empty, while true or null requires a non-empty
     * value.
     */
    public Boolean phoneOptional;

    public final MediatorValue formValid;

    public RegistrationViewModel(ChallengeApi challengeApi) {
        super();

        this.repository = challengeApi;
        this.passwordMutable = new LiveEvent();
        this.password = this.passwordMutable;
        this.emailMutable = new LiveEvent();
        this.email = this.emailMutable;
        this.nameMutable = new LiveEvent();
        this.name = this.nameMutable;
        this.phoneMutable = new LiveEvent();
        this.phone = this.phoneMutable;
        this.termsMutable = new LiveEvent();
        this.terms = this.termsMutable;
        this.privacyMutable = new LiveEvent();
        this.privacy = this.privacyMutable;
        this.stateMutable = new LiveEvent();
        this.state = this.stateMutable;
        this.cityMutable = new LiveEvent();
        this.city = this.cityMutable;
        this.zipMutable = new LiveEvent();
        this.zip = this.zipMutable;
        this.nameOptional = false;
        this.phoneOptional = false;
        MediatorValue mediatorValue = new MediatorValue();
        // Each source gets its own FieldObserver, indexed 0 to 4 in the order email, name, phone,
        // terms, privacy, and all of them feed the same mediator.
        ObserverHolder emailObserver = new ObserverHolder(new FieldObserver(this, 0), 23);
        mediatorValue.addSource(this.email, emailObserver);
        ObserverHolder nameObserver = new ObserverHolder(new FieldObserver(this, 1), 23);
        mediatorValue.addSource(this.name, nameObserver);
        ObserverHolder phoneObserver = new ObserverHolder(new FieldObserver(this, 2), 23);
        mediatorValue.addSource(this.phone, phoneObserver);
        ObserverHolder termsObserver = new ObserverHolder(new FieldObserver(this, 3), 23);
        mediatorValue.addSource(this.terms, termsObserver);
        ObserverHolder privacyObserver = new ObserverHolder(new FieldObserver(this, 4), 23);
        mediatorValue.addSource(this.privacy, privacyObserver);
        // The flag starts false, so the form counts as invalid until a recompute sets it.
        mediatorValue.setValue(false);
        this.formValid = mediatorValue;
    }

    public final void updateFormValidity() {
        // Unpack the current values, replacing nulls with empty strings (or false for booleans)
        String emailInput = (String) email.getValue();
        String emailValue = emailInput != null ? emailInput : "";
        String nameInput = (String) name.getValue();
        String nameValue = nameInput != null ? nameInput : "";
        String phoneInput = (String) phone.getValue();
        String phoneValue = phoneInput != null ? phoneInput : "";

        Boolean termsInput = (Boolean) terms.getValue();
        boolean termsValue = termsInput != null ? termsInput : false;

        Boolean privacyInput = (Boolean) privacy.getValue();
        boolean privacyValue = privacyInput != null ? privacyInput : false;

        LiveDataSource formValid = this.formValid;
        // Lengths are checked without trimming, so a single space counts as a filled field.
        formValid.setValue(
                (nameValue.length() > 0 || fa1.areEqual(nameOptional, false)) &&
                        (phoneValue.length() > 0 || fa1.areEqual(phoneOptional, false)) &&
                        (emailValue.length() > 0) &&
                        termsValue &&
                        privacyValue
        );
    }
}
