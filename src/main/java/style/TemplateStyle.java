package style;

/**
 * The look a TemplateView applies to its ad; the app uses the default one.
 */
public final class TemplateStyle {
}
