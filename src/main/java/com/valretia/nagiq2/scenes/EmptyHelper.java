/*
 * Declares a final, package-private class that has no fields or methods of its own.
 */
package com.valretia.nagiq2.scenes;

final class EmptyHelper {
}
