/* Stand-in for the graph framework's product base class; not the real library. */
package com.ralrotro.util;

/**
 * Base class of product descriptions.
 */
public class de
{
}
