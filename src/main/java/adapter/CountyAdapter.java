package adapter;

import java.util.List;

import bean.County;

/** The counties of the picked city. */
public class CountyAdapter extends NameAdapter<County> {

    public CountyAdapter(List<County> list) {
        super(list);
    }
}
