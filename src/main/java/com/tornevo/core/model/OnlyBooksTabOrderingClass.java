/*
 * Holds three on/off flags for the books screen, each with a getter and a setter; the no-argument
 * constructor leaves all three false.
 */
package com.tornevo.core.model;

// Which tabs the books screen shows: e-books, the store and the web store.
public class OnlyBooksTabOrderingClass {
    private boolean eBook;
    private boolean store;
    private boolean webStore;

    public OnlyBooksTabOrderingClass() {
    }

    /**
     * Arguments run e-book, store, web store; all are booleans, so swapped arguments still compile
     * and go unnoticed.
     */
    public OnlyBooksTabOrderingClass(boolean eBook, boolean store, boolean webStore) {
        this.eBook = eBook;
        this.store = store;
        this.webStore = webStore;
    }

    public boolean getEBook() {
        return eBook;
    }

    public void setEBook(boolean eBook) {
        this.eBook = eBook;
    }

    public boolean getStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean getWebStore() {
        return webStore;
    }

    public void setWebStore(boolean webStore) {
        this.webStore = webStore;
    }
}
