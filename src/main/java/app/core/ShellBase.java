/*
 * Subclass of AppCoreBase that adds no members of its own.
 */
package app.core;

public class ShellBase extends AppCoreBase {

}
