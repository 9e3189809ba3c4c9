/*
 * Serves two request kinds for an INewsView through one NewsModelImpl, passing itself as listener.
 * getNews results return through onSuccess to setNews, getNews_Images results through
 * onSuccess_img to setNews_Images; both show loading first and hide it on success, and they share
 * one onError.
 */
package yd.view.sz.Presenter.impl;

import yd.view.sz.Iview.INewsView;
import yd.view.sz.Presenter.NewsPersenter;
import yd.view.sz.Presenter.lintener.OnNewsLintener;
import yd.view.sz.bean.News;
import yd.view.sz.model.NewsModel;
import yd.view.sz.model.impl.NewsModelImpl;

public class NewsPersenterImpl implements NewsPersenter, OnNewsLintener {

    private INewsView iNewsView;
    private NewsModel newsModel;

    public NewsPersenterImpl(INewsView newsView) {
        this.iNewsView = newsView;
        this.newsModel = new NewsModelImpl();

    }

    @Override
    public void getNews(String typeid,final int PageNum) {
        iNewsView.showLoading();
        newsModel.getNews(this,typeid,PageNum);
    }

    @Override
    public void getNews_Images(String typeid) {
        iNewsView.showLoading();
        newsModel.getNews_Images(this,typeid);
    }

    @Override
    public void onSuccess(News news) {
        iNewsView.setNews(news);
        iNewsView.hideLoading();
    }

    @Override
    public void onSuccess_img(News news) {
        iNewsView.setNews_Images(news);
        iNewsView.hideLoading();
    }

    /**
     * Shared by both request kinds, so the view cannot tell from this call which one failed.
     */
    @Override
    public void onError() {
        iNewsView.showError();
    }

}
