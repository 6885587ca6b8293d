/*
 * Collects int test ids into a list in argument order, keeping duplicates; no arguments give an
 * empty list.
 */
package app.verification.core;

import java.util.ArrayList;

public class TestIdList {

    public ArrayList<Integer> ids = new ArrayList<>();

    public TestIdList(int... ids) {
        for (int i = 0; i < ids.length; i++) {
            this.ids.add(ids[i]);
        }
    }
}
