package prefs;

/**
 * The name the account and payment screens use for {@link Prefs}.
 */
public class PrefUtil extends Prefs {
}
