/*
 * Empty class that implements Contract and adds no members.
 */
package app.core;

public class BaseContractHolder implements Contract {
}
