/*
 * Shows sales on screen as a report: it loads rel_vendas.jrxml from the classpath, compiles it on
 * every call, fills it from the given sales as a bean data source and opens JasperViewer. Passing
 * false keeps the application running when the viewer closes.
 */
package relatorios;

import beans.Venda;

import java.io.InputStream;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.view.JasperViewer;

public class Relatorio {

 public void geraRelatorioVendas(List<Venda> listVendas) throws JRException {
	InputStream 
	 fonte = Relatorio.class.getResourceAsStream("/relatorios/rel_vendas.jrxml");	 
	  JasperReport report = JasperCompileManager.compileReport(fonte);		  
	  JasperPrint print = JasperFillManager.fillReport(report, null, new JRBeanCollectionDataSource(listVendas));
	  JasperViewer.viewReport(print, false);
 }
 }
