/*
 * Builds, for one session, a configuration and a DAO for each of the six entity types, and
 * registers every DAO under its entity class. Configs come from the master's shared map and are
 * cloned before an identity scope is attached. Callers reach a DAO through the getters, or through
 * the base session's generic methods, which find the DAO by the entity's class.
 */
package com.welnevia.app.kwmhg.greendao;

import com.welnevia.app.kwmhg.bean.BugExam;
import com.welnevia.app.kwmhg.bean.BuyMsgInfo;
import com.welnevia.app.kwmhg.bean.DailyInfo;
import com.welnevia.app.kwmhg.bean.HangongExam;
import com.welnevia.app.kwmhg.bean.RemberPosition;
import com.welnevia.app.kwmhg.bean.ShouChangExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the six DAOs, written by hand in the shape greenDAO 3.3.0's generator produces.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the master's configs; each holds the identity scope
     * for this session only.
     */
    private final DaoConfig hangongExamDaoConfig;
    private final DaoConfig bugExamDaoConfig;
    private final DaoConfig shouChangExamDaoConfig;
    private final DaoConfig remberPositionDaoConfig;
    private final DaoConfig dailyInfoDaoConfig;
    private final DaoConfig buyMsgInfoDaoConfig;

    private final HangongExamDao hangongExamDao;
    private final BugExamDao bugExamDao;
    private final ShouChangExamDao shouChangExamDao;
    private final RemberPositionDao remberPositionDao;
    private final DailyInfoDao dailyInfoDao;
    private final BuyMsgInfoDao buyMsgInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the master's map free of per-session scopes. If a DAO class was never
        // registered, get returns null and clone throws NullPointerException.
        hangongExamDaoConfig = daoConfigMap.get(HangongExamDao.class).clone();
        hangongExamDaoConfig.initIdentityScope(type);

        bugExamDaoConfig = daoConfigMap.get(BugExamDao.class).clone();
        bugExamDaoConfig.initIdentityScope(type);

        shouChangExamDaoConfig = daoConfigMap.get(ShouChangExamDao.class).clone();
        shouChangExamDaoConfig.initIdentityScope(type);

        remberPositionDaoConfig = daoConfigMap.get(RemberPositionDao.class).clone();
        remberPositionDaoConfig.initIdentityScope(type);

        dailyInfoDaoConfig = daoConfigMap.get(DailyInfoDao.class).clone();
        dailyInfoDaoConfig.initIdentityScope(type);

        buyMsgInfoDaoConfig = daoConfigMap.get(BuyMsgInfoDao.class).clone();
        buyMsgInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all six configs are ready; each DAO keeps a reference to
        // this session.
        hangongExamDao = new HangongExamDao(hangongExamDaoConfig, this);
        bugExamDao = new BugExamDao(bugExamDaoConfig, this);
        shouChangExamDao = new ShouChangExamDao(shouChangExamDaoConfig, this);
        remberPositionDao = new RemberPositionDao(remberPositionDaoConfig, this);
        dailyInfoDao = new DailyInfoDao(dailyInfoDaoConfig, this);
        buyMsgInfoDao = new BuyMsgInfoDao(buyMsgInfoDaoConfig, this);

        // Maps each entity class to its DAO, so a generic call such as insert(entity) on the
        // session reaches the right table.
        registerDao(HangongExam.class, hangongExamDao);
        registerDao(BugExam.class, bugExamDao);
        registerDao(ShouChangExam.class, shouChangExamDao);
        registerDao(RemberPosition.class, remberPositionDao);
        registerDao(DailyInfo.class, dailyInfoDao);
        registerDao(BuyMsgInfo.class, buyMsgInfoDao);
    }

    /**
     * Returns the same instance on every call for the life of this session.
     */
    public HangongExamDao getHangongExamDao() {
        return hangongExamDao;
    }

    public BugExamDao getBugExamDao() {
        return bugExamDao;
    }

    public ShouChangExamDao getShouChangExamDao() {
        return shouChangExamDao;
    }

    public RemberPositionDao getRemberPositionDao() {
        return remberPositionDao;
    }

    public DailyInfoDao getDailyInfoDao() {
        return dailyInfoDao;
    }

    public BuyMsgInfoDao getBuyMsgInfoDao() {
        return buyMsgInfoDao;
    }
}
