/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a product shown
 * in a session; nothing here reads its content. */
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
