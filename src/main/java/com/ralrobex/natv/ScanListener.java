/*
 * Empty interface; two of JunkScanner's b overloads take it as their listener type.
 */
package com.ralrobex.natv;

public interface ScanListener
{
}
