/*
 * Declares a subclass of DefaultProfileBindingBase that adds no members of its own.
 */
package app.core;

public class DefaultProfileBinding extends DefaultProfileBindingBase
{
}
