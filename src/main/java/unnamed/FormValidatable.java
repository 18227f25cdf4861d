package unnamed;

/**
 * A step of a register form: submit checks its fields, shows what is wrong, and says whether the
 * form may go on to the next step.
 */
public interface FormValidatable {
    boolean submit();
}
