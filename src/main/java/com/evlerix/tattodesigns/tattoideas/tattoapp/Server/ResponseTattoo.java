/*
 * Wraps the list of tattoos returned by both tattoo calls in myapi. TattooActivity reads it
 * through getTattooList after a successful reply.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.Server;

import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;

import java.util.List;

public class ResponseTattoo {

    List<TattooModelClass> tattooList;

    public ResponseTattoo(List<TattooModelClass> tattooList) {
        this.tattooList = tattooList;
    }

    public List<TattooModelClass> getTattooList() {
        return tattooList;
    }

    public void setTattooList(List<TattooModelClass> tattooList) {
        this.tattooList = tattooList;
    }
}
